package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

// Compat class: invented name for androidx.compose.foundation.layout.ColumnKt (columnMeasurePolicy); see r.r_2.
public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer,
            int changed) {
        return (ColumnPolicy) r.r_2.a(arrangement, alignment, composer, changed);
    }
}
