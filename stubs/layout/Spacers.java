package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Compat class: invented name for androidx.compose.foundation.layout.SpacerKt (Spacer, arguments reversed); see r.c_2.
public class Spacers {
    public static void spacer(Composer composer, Modifier modifier) {
        r.c_2.b(composer, modifier);
    }
}
