// Compat alias: R8 name for androidx.compose.ui.Modifier as the Kotlin sources write it.
package S

typealias o_2 = androidx.compose.ui.Modifier
