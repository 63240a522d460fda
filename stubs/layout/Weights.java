package layout;

import androidx.compose.ui.Modifier;

// Compat class: invented name for RowScope.weight(1f) on the empty modifier; see r.I_2.
public final class Weights {
    private Weights() {
    }

    public static Modifier fill() {
        return r.I_2.a();
    }
}
