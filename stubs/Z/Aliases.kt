// Compat names: R8 names for ui.graphics types used only from Kotlin (Shape, Brush, ImageBitmap, Canvas).
package Z

typealias M_2 = androidx.compose.ui.graphics.Shape
typealias B_2 = androidx.compose.ui.graphics.Brush
typealias g_2 = androidx.compose.ui.graphics.ImageBitmap
typealias c_2 = androidx.compose.ui.graphics.Canvas
