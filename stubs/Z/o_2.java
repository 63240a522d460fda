package Z;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

// Compat class: R8 name for the ui.graphics top-level helpers (ColorKt.Color, RectangleShape, Path(), toArgb); hands on to them.
public final class o_2 {
    public static final Shape a_3 = RectangleShapeKt.getRectangleShape();

    private o_2() {
    }

    public static long Color(long argb) {
        return ColorKt.Color(argb);
    }

    public static long c(long argb) {
        return ColorKt.Color(argb);
    }

    public static AndroidPath Path() {
        return new AndroidPath();
    }

    public static int y(long color) {
        return bridges.GraphicsBridgesKt.toArgb(color);
    }
}
