package layoutcore;

import androidx.compose.ui.Modifier;

// Compat class: stands for androidx.compose.foundation.layout.PaddingKt, whose Dp functions Java cannot name.
public final class PaddingKt {
    private PaddingKt() {
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return bridges.LayoutBridgesKt.layoutPadding(modifier, horizontal, vertical);
    }
}
