package B;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.support.ComposeUtils;

// Compat class: R8-merged restart lambda; variant 5 re-runs ComposeUtils.DrawCanvas, variant 0 ComposeUtils.IconBox.
public final class S_2 implements D1.e_2 {
    private final int changed;
    private final int variant;
    private final Object first;
    private final Object second;

    public S_2(int changed, int variant, Object first, Object second) {
        this.changed = changed;
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (variant == 5) {
            ComposeUtils.DrawCanvas((androidx.compose.ui.Modifier) first, (D1.c_2) second, (G.p_2) composer, flags);
        } else {
            // Every variant but 5, not only 0, re-runs IconBox here.
            ComposeUtils.IconBox((androidx.compose.ui.Modifier) first, (O.a_2) second, (G.p_2) composer, flags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
