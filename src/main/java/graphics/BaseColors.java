package graphics;

import androidx.compose.ui.graphics.ColorKt;

/** Colour names ResultsPanel reads (packed Color longs). */
public final class BaseColors {
    /** The speed bar: the accent colour. */
    public static final long BAR = app.main.ThemeColors.primary;
    /** Text on the filled button: white, as on the other buttons. */
    public static final long BUTTON_TEXT = ColorKt.Color(0xffffffffL);
}
