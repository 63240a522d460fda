package c;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Compat class: R8 name for BackHandler's restart lambda; re-runs ComposeUtils.BackHandler.
public final class d_2 implements D1.e_2 {
    private final boolean enabled;
    private final Object onBack;
    private final int changed;

    public d_2(boolean enabled, Object onBack, int changed) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        app.ui.support.ComposeUtils.BackHandler(enabled, (D1.a_2) onBack, (G.p_2) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
