package G;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.compose.runtime.snapshots.StateRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Compat class: R8 name for the snapshot long state mutableLongStateOf makes (SnapshotMutableLongStateImpl):
// e is its first record (N0_2), g(long) sets longValue. Reads and writes go through the real snapshot system.
public class j0_2 extends StateObjectImpl implements MutableLongState, SnapshotMutableState<Long> {
    public N0_2 e;

    public j0_2(long value) {
        e = new N0_2(value);
        if (!(SnapshotKt.currentSnapshot() instanceof GlobalSnapshot)) {
            N0_2 preexisting = new N0_2(value);
            preexisting.setSnapshotId$runtime_release(1);
            e.setNext$runtime_release(preexisting);
        }
    }

    @Override
    public StateRecord getFirstStateRecord() {
        return e;
    }

    @Override
    public void prependStateRecord(StateRecord value) {
        e = (N0_2) value;
    }

    @Override
    public StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return ((N0_2) current).c == ((N0_2) applied).c ? current : null;
    }

    @Override
    public long getLongValue() {
        return SnapshotKt.readable(e, this).c;
    }

    @Override
    public void setLongValue(long value) {
        N0_2 current = SnapshotKt.current(e);
        if (current.c != value) {
            SnapshotKt.overwritable(e, this, current, (Function1<N0_2, Unit>) record -> {
                record.c = value;
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void setValue(Long value) {
        setLongValue(value);
    }

    public final void g(long value) {
        setLongValue(value);
    }

    @Override
    public SnapshotMutationPolicy<Long> getPolicy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }

    @Override
    public Long component1() {
        return getLongValue();
    }

    @Override
    public Function1<Long, Unit> component2() {
        return value -> {
            setLongValue(value);
            return Unit.INSTANCE;
        };
    }
}
