package r;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

// Compat class: R8 name for androidx.compose.foundation.layout.BoxKt (e = maybeCachedBoxMeasurePolicy, a = Box(modifier)).
public final class n_2 {
    private n_2() {
    }

    public static m0.D_2 e(Alignment alignment, boolean propagateMinConstraints) {
        return bridges.LayoutBridgesKt.policyRef(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
