package layoutcore;

import androidx.compose.runtime.Composer;

// Compat class: invented name for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy); see r.T_2.
public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowPolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return (RowPolicy) r.T_2.b(arrangement, alignment, composer, changed);
    }
}
