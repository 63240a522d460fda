package o;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Compat class: R8-merged restart lambda of ComposeUtils.StateContent (variants 0 and 1).
public final class a_2 implements D1.e_2 {
    private final o_2 state;
    private final Object onAction;
    private final Object modifier;
    private final Object config;
    private final int changed;
    private final int variant;

    public a_2(o_2 state, Object onAction, Object modifier, Object config, int changed, int variant) {
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.config = config;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        app.ui.support.ComposeUtils.StateContent(state, (D1.a_2) onAction, (androidx.compose.ui.Modifier) modifier, (B.x_2) config, (G.p_2) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
