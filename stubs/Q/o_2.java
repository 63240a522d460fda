package Q;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

// Compat class: R8 name for androidx.compose.runtime.snapshots.SnapshotKt.
public final class o_2 {
    private o_2() {
    }

    /** record.readable(state) */
    public static StateRecord t(StateRecord record, StateObject state) {
        return SnapshotKt.readable(record, state);
    }
}
