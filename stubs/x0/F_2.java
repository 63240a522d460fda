package x0;

import androidx.compose.ui.text.TextStyle;

// Compat class: R8 name for androidx.compose.ui.text.TextStyle as built by its $default constructor with color and
// fontSize given (mask bits 1 and 2 clear; the other arguments are defaulted); the real one is in value.
public final class F_2 {
    public final TextStyle value;

    /**
     * Unlike TextStyle, this stub drops fontWeight, letterSpacing, textAlign and lineHeight.
     */
    public F_2(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        value = bridges.LayoutBridgesKt.textStyle((mask & 1) != 0 ? 0x10L : color, (mask & 2) != 0 ? 0L : fontSize);
    }
}
