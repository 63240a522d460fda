package layout;

import androidx.compose.runtime.Composer;

// Compat class: invented name for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy); see r.T_2.
public final class Rows {
    private Rows() {
    }

    public static RowPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return (RowPolicy) r.T_2.b(arrangement, alignment, composer, changed);
    }
}
