/*
 * Keeps one process-wide VPN UI state in a MutableStateFlow and exposes it read-only as state.
 * updateState swaps in a whole new VpnUiState, so fields absent from the new object are not
 * carried over.
 */
package app.vpn;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class StateStore {
    public static final MutableStateFlow<VpnUiState> mutableState;
    public static final StateFlow<VpnUiState> state;

    static {
        MutableStateFlow<VpnUiState> initialState = StateFlowKt.MutableStateFlow(new VpnUiState(null, null, null, 0L, null, 511));
        mutableState = initialState;
        state = FlowKt.asStateFlow(initialState);
    }

    public static void updateState(VpnUiState vpnUiState) {
        MutableStateFlow<VpnUiState> current = mutableState;
        current.getClass();
        current.setValue(vpnUiState);
    }
}
