package graphics;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Colour helpers ResultsPanel calls: the rectangle shape and Color(argb). */
public final class Colors {
    public static final style.ShapeSpec RECTANGLE = style.ShapeSpec.RECTANGLE;

    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }
}
