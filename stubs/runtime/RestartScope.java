package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compat class: the scope endRestartGroup() returns (ScopeUpdateScope); the recompose block, set as field
// updateBlock, property d or through updateScope, is called with the composer wrapper.
public final class RestartScope implements ScopeUpdateScope {
    /** The project's recompose block: (Composer, Integer changed) -> Unit. */
    public Function2 updateBlock;

    public RestartScope(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            if (updateBlock != null) updateBlock.invoke(G.p_2.wrap(composer), changed);
            return Unit.INSTANCE;
        });
    }

    public Function2 getD() {
        return updateBlock;
    }

    public void setD(Function2 block) {
        updateBlock = block;
    }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        updateBlock = block;
    }
}
