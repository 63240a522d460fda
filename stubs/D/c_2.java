package D;

import androidx.compose.material3.ColorScheme;

// Compat class: R8 name for androidx.compose.material3.ColorSchemeKt; b = lightColorScheme(primary, background, surface) (mask -40962).
public final class c_2 {
    private c_2() {
    }

    public static ColorScheme b(long primary, long background, long surface, int mask) {
        // The mask argument is ignored, so only primary, background and surface reach the bridge;
        // the library's default-argument form of lightColorScheme reads the mask to decide which
        // colors fall back to their defaults.
        return bridges.GraphicsBridgesKt.lightScheme(primary, background, surface);
    }
}
