package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

// Compat class: invented name for androidx.compose.ui.ComposedModifierKt (materializeModifier).
public class Modifiers {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, EmptyModifier.real(modifier));
    }
}
