package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

// Compat class: R8 grab-bag of foundation modifiers (b = background(color, shape), a = background(brush), d = clickable).
public final class a_2 {
    private a_2() {
    }

    public static Modifier b(Modifier modifier, long color, Shape shape) {
        return bridges.LayoutBridgesKt.layoutBackground(modifier, color, shape);
    }

    public static Modifier a(Modifier modifier, Brush brush) {
        return BackgroundKt.background(modifier, brush, RectangleShapeKt.getRectangleShape(), 1.0f);
    }

    /** clickable(enabled, onClickLabel, onClick); mask bit 1 set = enabled at its default (true), bit 2 = label default. */
    public static Modifier d(int mask, Function0 onClick, Modifier modifier, String onClickLabel, boolean enabled) {
        return bridges.LayoutBridgesKt.layoutClickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel,
                onClick);
    }
}
