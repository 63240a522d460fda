package colors;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Colour helpers NodeListItem calls: the rectangle shape and Color(argb). */
public final class ColorKit {
    public static final Shape DEFAULT_SHAPE = RectangleShapeKt.getRectangleShape();

    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }
}
