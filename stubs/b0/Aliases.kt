// Compat name: R8 name for androidx.compose.ui.graphics.drawscope.CanvasDrawScope (used only from Kotlin).
package b0

typealias b_2 = androidx.compose.ui.graphics.drawscope.CanvasDrawScope
