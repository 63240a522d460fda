package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Compat class: R8 name for the LazyLayout body lambda run inside LazySaveableStateHolderProvider; hands on to the
// public LazyLayout with the current item provider.
public final class b_2 implements Function3<Object, Object, Object, Object> {
    private final t.A_2 prefetchState;
    private final Modifier modifier;
    private final Function2 measurePolicy;
    private final Object itemProvider;

    public b_2(t.A_2 prefetchState, Modifier modifier, Function2 measurePolicy, Object itemProvider) {
        this.prefetchState = prefetchState;
        this.modifier = modifier;
        this.measurePolicy = measurePolicy;
        this.itemProvider = itemProvider;
    }

    @Override
    public Object invoke(Object holder, Object composer, Object changed) {
        Function0<LazyLayoutItemProvider> provider = () -> (LazyLayoutItemProvider) ((Function0) ((State) itemProvider).getValue()).invoke();
        // Holder and changed go unused, unlike Compose's own lambda, which builds item content
        // from the holder; public LazyLayout makes its own.
        LazyLayoutKt.LazyLayout(provider, modifier, prefetchState != null ? prefetchState.value : null, measurePolicy, (Composer) composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
