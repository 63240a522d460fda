package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

// Compat class: invented names for Compose runtime statics.
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set(value, setter). */
    public static void updateSet(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        G.d_2.O(setter, composer, value);
    }

    /** Not a clipboard copy: mutableStateOf(value, policy), the text state a rememberSaveable init returns. */
    public static androidx.compose.runtime.MutableState copyToClipboard(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }
}
