// Compat name: R8 name for androidx.compose.ui.unit.IntRect (used only from Kotlin).
package J0

typealias i_2 = androidx.compose.ui.unit.IntRect
