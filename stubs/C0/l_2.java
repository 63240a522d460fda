package C0;

import androidx.compose.ui.text.font.FontWeight;

// Compat class: R8 name for FontWeight.Companion's constants (h = Medium, i = Bold).
public final class l_2 {
    public static final FontWeight h = FontWeight.Companion.getMedium();
    public static final FontWeight i = FontWeight.Companion.getBold();

    private l_2() {
    }
}
