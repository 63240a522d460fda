package o;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

// Stand-in: R8 name for ContextMenuState (internal in foundation); a is its status state.
public final class o_2 {
    public final MutableState<n_2> a = SnapshotStateKt.mutableStateOf(n_2.CLOSED, SnapshotStateKt.structuralEqualityPolicy());
}
