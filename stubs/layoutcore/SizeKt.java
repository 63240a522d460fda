package layoutcore;

import androidx.compose.ui.Modifier;

// Compat class: stands for androidx.compose.foundation.layout.SizeKt, whose Dp functions Java cannot name
// (width takes the empty modifier as receiver).
public final class SizeKt {
    private SizeKt() {
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier size(Modifier modifier, float size) {
        return bridges.LayoutBridgesKt.layoutSize(modifier, size);
    }

    public static Modifier width(float width) {
        return bridges.LayoutBridgesKt.layoutWidth(Modifier.Companion, width);
    }
}
