package runtime;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

// Compat class: invented names for Compose runtime statics.
public final class ComposeOps {
    private ComposeOps() {
    }

    /** flow.collectAsState() */
    public static ObservedState collectAsState(StateFlow flow, androidx.compose.runtime.Composer composer) {
        return G.d_2.t(flow, composer);
    }

    /** Updater.set(value, setter). */
    public static void update(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        G.d_2.O(setter, composer, value);
    }
}
