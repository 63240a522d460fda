package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

// Compat class: invented name; INSTANCE is the structural-equality snapshot policy (see ComposeSupport.copyToClipboard).
public final class ClipboardHelper {
    public static final SnapshotMutationPolicy INSTANCE = SnapshotStateKt.structuralEqualityPolicy();

    private ClipboardHelper() {
    }
}
