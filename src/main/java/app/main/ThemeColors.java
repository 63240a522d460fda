/*
 * Collects the app's palette as static constants: long values built by o_2.Color from 32-bit hex
 * literals, plus Color objects boxed from some of them.
 */
package app.main;

import Z.o_2;
import androidx.compose.ui.graphics.Color;

/**
 * 主题颜色常量
 */
public abstract class ThemeColors {
    /**
     * An int zero, kept separate from the long color values below.
     */
    public static final int NONE = 0x00000000;

    /**
     * Every literal here has 0xff in its top byte; the remaining six hex digits vary per role.
     */
    public static final long background = o_2.Color(0xfff7f8fbL);
    public static final long primary = o_2.Color(0xff2f7bffL);
    public static final long primaryVariant = o_2.Color(0xff5b5bffL);
    public static final long textPrimary = o_2.Color(0xff111111L);
    public static final long color05 = o_2.Color(0xff222222L);
    public static final long textSecondary = o_2.Color(0xff999999L);
    public static final long textHint = o_2.Color(0xffaaaaaaL);
    public static final long color08 = o_2.Color(0xfff3f6ffL);
    public static final long chipSelected = o_2.Color(0xffeaf2ffL);
    public static final long chipDefault = o_2.Color(0xfff3f4f7L);
    public static final long surface = o_2.Color(0xfff1f3f7L);
    public static final long success = o_2.Color(0xff16a34aL);
    public static final long warning = o_2.Color(0xffd97706L);
    public static final long error = o_2.Color(0xffdc2626L);
    public static final long divider = o_2.Color(0xfff2f2f2L);
    public static final long color16 = o_2.Color(0xffeef0f4L);

    // The same roles as Color values, for the Kotlin readers.
    public static final Color Accent = (Color) app.links.ServiceControlUiKt.boxColor(primary);
    public static final Color TextPrimary = (Color) app.links.ServiceControlUiKt.boxColor(textPrimary);
    public static final Color TextSecondary = (Color) app.links.ServiceControlUiKt.boxColor(textSecondary);
    public static final Color TextHint = (Color) app.links.ServiceControlUiKt.boxColor(textHint);
    public static final Color ChipBackground = (Color) app.links.ServiceControlUiKt.boxColor(chipDefault);
}
