package app.main;

/** The card roles under the names ProxyStatusCard and ConnectionModeCard read; values from ThemeColors. */
public final class DashColors {
    public static final long DashPrimary = ThemeColors.primary;
    public static final long DashError = ThemeColors.error;
    public static final long DashOnSurface = ThemeColors.textPrimary;
    public static final long DashOnSurfaceVariant = ThemeColors.textSecondary;
    public static final long DashOnSurfaceVariantDim = ThemeColors.textHint;
}
