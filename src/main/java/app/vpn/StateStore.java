package app.vpn;

import Q1.F_2;
import Q1.r_2;
import Q1.v_2;

public abstract class StateStore {
    public static final r_2 readOnlyState;
    public static final F_2 state;

    static {
        F_2 initialState = v_2.b(new VpnUiState(null, null, null, 0L, null, 511));
        state = initialState;
        readOnlyState = new r_2(initialState);
    }

    public static void updateState(VpnUiState vpnUiState) {
        F_2 current = state;
        current.getClass();
        current.i(null, vpnUiState);
    }
}
