package G;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;
import kotlin.jvm.functions.Function1;

// Compat class: R8 name for DisposableEffectImpl (internal to the runtime): runs the effect when remembered
// and disposes its result when forgotten.
public final class I_2 implements RememberObserver {
    private final Function1 effect;
    private DisposableEffectResult onDispose;

    public I_2(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        onDispose = (DisposableEffectResult) effect.invoke(new DisposableEffectScope());
    }

    @Override
    public void onForgotten() {
        if (onDispose != null) onDispose.dispose();
        onDispose = null;
    }

    @Override
    public void onAbandoned() {
    }
}
