package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

// Compat class: R8 name for androidx.compose.foundation.layout.RowKt (b = rowMeasurePolicy).
public final class T_2 {
    private T_2() {
    }

    /**
     * Unlike RowKt.rowMeasurePolicy, which takes typed parameters, this takes Object and hands a
     * b_2's real arrangement on.
     */
    public static U_2 b(Object arrangement, Object alignment, Composer composer, int changed) {
        return bridges.LayoutBridgesKt.policyRef(RowKt.rowMeasurePolicy((Arrangement.Horizontal) b_2.unwrap(arrangement),
                (Alignment.Vertical) S.f.unwrap(alignment), composer, changed));
    }
}
