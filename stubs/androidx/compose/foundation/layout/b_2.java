package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

// Compat class: R8 name for the padding functions of PaddingKt; a set bit in mask leaves its side at the default 0.
public final class b_2 {
    private b_2() {
    }

    /** padding(top, bottom); mask bits 2 = top, 8 = bottom (1 and 4, start and end, are always defaulted). */
    public static Modifier e(Modifier modifier, float top, float bottom, int mask) {
        return bridges.LayoutBridgesKt.layoutPadding(modifier, 0f, (mask & 2) != 0 ? 0f : top, 0f, (mask & 8) != 0 ? 0f : bottom);
    }

    /** padding(horizontal, vertical); mask bits 1 = horizontal, 2 = vertical. */
    public static Modifier c(Modifier modifier, float horizontal, float vertical, int mask) {
        return bridges.LayoutBridgesKt.layoutPadding(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    public static Modifier b(Modifier modifier, float horizontal, float vertical) {
        return bridges.LayoutBridgesKt.layoutPadding(modifier, horizontal, vertical);
    }
}
