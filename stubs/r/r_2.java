package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

// Compat class: R8 name for androidx.compose.foundation.layout.ColumnKt (a = columnMeasurePolicy).
public final class r_2 {
    private r_2() {
    }

    public static t_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return bridges.LayoutBridgesKt.policyRef(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
