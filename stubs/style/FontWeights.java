package style;

import androidx.compose.ui.text.font.FontWeight;

// Compat class: invented holder for FontWeight.Companion's constants (FontWeight is final); D.E_2 unwraps it.
public class FontWeights {
    public static final FontWeights BOLD = new FontWeights(FontWeight.Companion.getBold());
    public static final FontWeights SEMIBOLD = new FontWeights(FontWeight.Companion.getSemiBold());
    public static final FontWeights MEDIUM = new FontWeights(FontWeight.Companion.getMedium());

    public final FontWeight weight;

    public FontWeights(FontWeight weight) {
        this.weight = weight;
    }
}
