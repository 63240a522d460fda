package layoutcore;

import androidx.compose.ui.Alignment;

// Compat class: invented name for androidx.compose.foundation.layout.BoxKt (maybeCachedBoxMeasurePolicy); see r.n_2.
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static measure.LayoutPolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return (measure.LayoutPolicy) r.n_2.e(alignment, propagateMinConstraints);
    }
}
