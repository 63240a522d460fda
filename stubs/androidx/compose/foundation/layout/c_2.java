package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

// Compat class: R8 name for SizeKt (fields a = FillWholeMaxWidth, b = FillWholeMaxSize, FillElements of the empty modifier; a = fillMaxWidth,
// b = height, f = size, i = width on the empty modifier).
public final class c_2 {
    private c_2() {
    }

    public static final Modifier a = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
    public static final Modifier b = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

    public static Modifier a(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier b(Modifier modifier, float height) {
        return bridges.LayoutBridgesKt.layoutHeight(modifier, height);
    }

    public static Modifier f(Modifier modifier, float size) {
        return bridges.LayoutBridgesKt.layoutSize(modifier, size);
    }

    public static Modifier i(float width) {
        return bridges.LayoutBridgesKt.layoutWidth(Modifier.Companion, width);
    }
}
