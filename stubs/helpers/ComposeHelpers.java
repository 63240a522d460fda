package helpers;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import runtime.ObservedState;

// Compat class: invented names for Compose and Kotlin statics.
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** value.coerceAtLeast(minimum) */
    public static float atLeast(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /** rememberSaveable(*inputs, saver, init) with no key; a remembered state comes back as an ObservedState. */
    @SuppressWarnings("unchecked")
    public static Object rememberSaved(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        Function0<Object> initial = init;
        Object value = RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, Object>) saver, null, initial, composer,
                changed, defaults | 4);
        return value instanceof State ? ObservedState.of((State<?>) value) : value;
    }

    /** rememberScrollState() */
    public static ScrollState rememberScroll(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** modifier.verticalScroll(state) */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
