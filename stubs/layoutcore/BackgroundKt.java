package layoutcore;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

// Compat class: stands for androidx.compose.foundation.BackgroundKt / ClickableKt (background(color, shape), clickable);
// see androidx.compose.foundation.a_2.
public final class BackgroundKt {
    private BackgroundKt() {
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return androidx.compose.foundation.a_2.b(modifier, color, shape);
    }

    public static Modifier clickable(int mask, Function0 onClick, Modifier modifier, String onClickLabel, boolean enabled) {
        return androidx.compose.foundation.a_2.d(mask, onClick, modifier, onClickLabel, enabled);
    }
}
