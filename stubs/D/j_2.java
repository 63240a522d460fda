package D;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.support.ComposeUtils;

// Compat class: R8-merged restart lambda; variant 2 re-runs ComposeUtils.LazyListItems.
public final class j_2 implements D1.e_2 {
    private final Object itemProvider;
    private final Object modifier;
    private final Object prefetchState;
    private final Object measurePolicy;
    private final int changed;
    private final int variant;

    public j_2(Object itemProvider, Object modifier, Object prefetchState, Object measurePolicy, int changed, int variant) {
        this.itemProvider = itemProvider;
        this.modifier = modifier;
        this.prefetchState = prefetchState;
        this.measurePolicy = measurePolicy;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // variant is never read, so every instance re-runs LazyListItems.
        ComposeUtils.LazyListItems((kotlin.reflect.KProperty0) itemProvider, (androidx.compose.ui.Modifier) modifier, (t.A_2) prefetchState, (D1.e_2) measurePolicy,
                (G.p_2) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
