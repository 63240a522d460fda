// Compat class: invented name for androidx.compose.ui.graphics.Shape; delegates to the real shape (RECTANGLE = RectangleShape).
package style

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

open class ShapeSpec(shape: Shape) : Shape by shape {
    companion object {
        @JvmField
        val RECTANGLE = ShapeSpec(RectangleShape)
    }
}
