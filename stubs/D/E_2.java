package D;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function1;

// Compat class: R8 name for androidx.compose.material3.TextKt; b = Text(String, ...) (Text--4IGK_g), through bridges.text.
public class E_2 {
    protected E_2() {
    }

    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Composer composer,
            int changed, int changed1, int defaults) {
        // Unlike material3's Text, whose parameters are typed, this takes Objects and casts them
        // here, so a value of the wrong type throws ClassCastException at run time.
        bridges.GraphicsBridgesKt.text(text, (Modifier) modifier, color, fontSize, fontStyle, weight(fontWeight),
                (FontFamily) fontFamily, letterSpacing, (TextDecoration) textDecoration, align(textAlign), lineHeight,
                overflow, softWrap, maxLines, minLines, (Function1) onTextLayout, (TextStyle) style, composer,
                changed, changed1, defaults);
    }

    /** A FontWeight, or a holder of one (style.FontWeights and its subclasses). */
    public static FontWeight weight(Object weight) {
        return weight instanceof style.FontWeights ? ((style.FontWeights) weight).weight : (FontWeight) weight;
    }

    /** TextAlign's int value (0 = none) from a text.AlignValue or null. */
    public static int align(Object align) {
        return align == null ? 0 : ((text.AlignValue) align).value;
    }
}
