package values;

import androidx.compose.ui.text.font.FontWeight;

// Compat class: invented name for androidx.compose.ui.text.font.FontWeight.Companion (STRONG = Bold, MEDIUM = Medium).
public final class Weight {
    private Weight() {
    }

    public static final FontWeight STRONG = FontWeight.Companion.getBold();
    public static final FontWeight MEDIUM = FontWeight.Companion.getMedium();
}
