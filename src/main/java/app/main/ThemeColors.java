package app.main;

import Z.o_2;

/**
 * 主题颜色常量
 */
public abstract class ThemeColors {
    /**
     * Plain int with alpha zero, a fully transparent value; unlike the entries below, it is not
     * passed through Color.
     */
    public static final int NONE = 0x00000000;

    /**
     * Each literal is 0xAARRGGBB with alpha ff, so every theme color is opaque; the L suffix keeps
     * it a positive long.
     */
    public static final long color01 = o_2.Color(0xfff7f8fbL);
    public static final long color02 = o_2.Color(0xff2f7bffL);
    public static final long color03 = o_2.Color(0xff5b5bffL);
    public static final long color04 = o_2.Color(0xff111111L);
    public static final long color05 = o_2.Color(0xff222222L);
    public static final long color06 = o_2.Color(0xff999999L);
    public static final long color07 = o_2.Color(0xffaaaaaaL);
    public static final long color08 = o_2.Color(0xfff3f6ffL);
    public static final long color09 = o_2.Color(0xffeaf2ffL);
    public static final long color10 = o_2.Color(0xfff3f4f7L);
    public static final long color11 = o_2.Color(0xfff1f3f7L);
    public static final long color12 = o_2.Color(0xff16a34aL);
    public static final long color13 = o_2.Color(0xffd97706L);
    public static final long color14 = o_2.Color(0xffdc2626L);
    public static final long color15 = o_2.Color(0xfff2f2f2L);
    public static final long color16 = o_2.Color(0xffeef0f4L);
}
