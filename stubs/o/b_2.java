package o;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Compat class: R8 name for the restart lambda of ComposeUtils.ConnectionScaffold.
public final class b_2 implements D1.e_2 {
    private final o_2 state;
    private final Object onAction;
    private final Object config;
    private final Object modifier;
    private final boolean enabled;
    private final Object content;
    private final int changed;

    public b_2(o_2 state, Object onAction, Object config, Object modifier, boolean enabled, Object content, int changed) {
        this.state = state;
        this.onAction = onAction;
        this.config = config;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        app.ui.support.ComposeUtils.ConnectionScaffold(state, (D1.a_2) onAction, (B.x_2) config, (androidx.compose.ui.Modifier) modifier, enabled,
                (O.a_2) content, (G.p_2) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
