/*
 * Applies one fixed option to a caller's VpnService.Builder: the VPN network it establishes
 * reports itself as unmetered.
 */
package app.compat;

import android.net.VpnService;

/**
 * The Builder option of API 29 and above: the VPN network is not metered.
 */
public final class VpnBuilderCompat {
    private VpnBuilderCompat() {
    }

    public static void configure(VpnService.Builder builder) {
        builder.setMetered(false);
    }
}
