/*
 * Lifecycle phases of the VPN connection, as carried in VpnUiState.
 */
package app.vpn;

public enum ConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    STOPPING,
    ERROR
}
