// Compat class: R8 name for SimpleLayout's measure policy (children measured with the incoming
// constraints, placed at the origin, the layout as large as the largest child).
package B

import androidx.compose.ui.layout.MeasurePolicy

object Q_2 {
    @JvmField
    val a: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width.coerceIn(constraints.minWidth, constraints.maxWidth), height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
