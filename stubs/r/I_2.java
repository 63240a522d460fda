package r;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

// Compat class: R8 name for androidx.compose.foundation.layout.RowScope; a = Modifier.weight(1f) inside a Row.
public final class I_2 {
    private I_2() {
    }

    public static Modifier a() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
    }
}
