package S;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Compat class: R8 name for androidx.compose.ui.ComposedModifierKt (d = materializeModifier); see ui.Modifiers.
public final class a_2 {
    private a_2() {
    }

    public static Modifier d(Composer composer, Modifier modifier) {
        return ui.Modifiers.materialize(composer, modifier);
    }
}
