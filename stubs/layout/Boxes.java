package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

// Compat class: invented name for androidx.compose.foundation.layout.BoxKt (measurePolicy = maybeCachedBoxMeasurePolicy,
// box = Box(modifier)); see r.n_2.
public final class Boxes {
    private Boxes() {
    }

    public static measure.LayoutPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return (measure.LayoutPolicy) r.n_2.e(alignment, propagateMinConstraints);
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        r.n_2.a(modifier, composer, changed);
    }
}
