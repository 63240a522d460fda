package app.main;

/** The roles under the names ResultsPanel reads; values from ThemeColors. */
public final class ThemeColorManager {
    public static final long accent = ThemeColors.primary;
    public static final long textPrimary = ThemeColors.textPrimary;
    public static final long textSecondary = ThemeColors.textSecondary;
    public static final long textMuted = ThemeColors.textHint;
    public static final long divider = ThemeColors.divider;
    public static final long failure = ThemeColors.error;
}
