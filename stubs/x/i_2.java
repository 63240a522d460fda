/*
 * Forwards every argument to the Compose BasicTextField call, unwrapping the text style, keyboard
 * options and keyboard actions holders through their value fields, and passing null for any null
 * holder.
 */
package x;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Compat class: R8 name for androidx.compose.foundation.text.BasicTextFieldKt (a = BasicTextField(String, ...)).
public final class i_2 {
    private i_2() {
    }

    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            x0.F_2 textStyle, U_2 keyboardOptions, T_2 keyboardActions, boolean singleLine, int maxLines, int minLines,
            VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource,
            Brush cursorBrush, Function3 decorationBox, Composer composer, int changed, int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, readOnly,
                textStyle != null ? textStyle.value : null,
                keyboardOptions != null ? keyboardOptions.value : null, keyboardActions != null ? keyboardActions.value : null,
                singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox,
                composer, changed, changed1, defaults);
    }
}
