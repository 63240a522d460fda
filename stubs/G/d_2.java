package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;
import runtime.ObservedState;

// Compat class: R8-merged Compose runtime statics (Updater, SnapshotState, Effects, RecomposeScopeImpl).
public final class d_2 {
    private d_2() {
    }

    /** Updater.set(value, setter): applied when inserting or when the value differs from the remembered one. */
    @SuppressWarnings("unchecked")
    public static void O(Function2 setter, Composer composer, Object value) {
        // Unlike the library's Updater.set, this first unwraps a runtime.CompositionLocalMap to
        // its map, so the map is compared, remembered and applied.
        if (value instanceof runtime.CompositionLocalMap) value = ((runtime.CompositionLocalMap) value).map;
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** rememberUpdatedState(value) */
    public static State<Object> K(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** SideEffect(effect) */
    @SuppressWarnings("unchecked")
    public static void f(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** flow.collectAsState() */
    public static ObservedState t(StateFlow flow, Composer composer) {
        return ObservedState.of(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0));
    }

    /** LaunchedEffect(key, block), in the argument order the code calls it. */
    public static void d(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** mutableStateOf(value, policy) */
    public static MutableState<Object> H(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** mutableIntStateOf(value) */
    public static MutableIntState G(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
