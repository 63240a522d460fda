package G;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

// Compat class: R8-merged singleton type: its instance l_2.a is the composer's empty-slot marker; i is the
// structural-equality snapshot policy.
public final class Y_2 {
    public static final SnapshotMutationPolicy i = SnapshotStateKt.structuralEqualityPolicy();

    Y_2() {
    }
}
