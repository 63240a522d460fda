package G;

import androidx.compose.runtime.snapshots.StateRecord;

// Compat class: R8 name for the long state's snapshot record (LongStateStateRecord); c is the value.
public final class N0_2 extends StateRecord {
    public long c;

    public N0_2(long value) {
        c = value;
    }

    @Override
    public void assign(StateRecord value) {
        c = ((N0_2) value).c;
    }

    @Override
    public StateRecord create() {
        return new N0_2(c);
    }
}
