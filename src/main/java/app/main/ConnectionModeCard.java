/*
 * Builds the connection-settings card from three states read during composition: settingsState
 * drives the tun-mode chips and the two switches, dnsText feeds the DNS field, and vpnState
 * decides whether the reconnect hint appears. Every control gets its callback from a small handler
 * object built from the settings state and the view model. Each handler is cached in the composer
 * and rebuilt only when one of the objects it was built from changes. Values are read again on
 * each pass, so a saved setting shows up on the next recomposition.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import G.p0_2;

import app.links.LinkUtils;
import app.links.ServiceControl;
import app.subscription.Settings;
import app.vpn.ConnectionState;
import app.vpn.VpnUiState;

/**
 * "连接方式" card body: hev / Xray TUN mode chips, the bypass-LAN and block-QUIC toggles,
 * the DNS server input, and a reconnect hint while connected.
 */
public final class ConnectionModeCard implements D1.f {
    public final MainViewModel viewModel;
    public final G.e0_2 settingsState;
    /**
     * Holds the DNS text as shown in the field; ConfigInputHandler kind 0 writes each edit here
     * before saving it.
     */
    public final G.e0_2 dnsText;
    public final G.e0_2 vpnState;

    public ConnectionModeCard(MainViewModel viewModel, G.e0_2 settingsState, G.e0_2 dnsText, G.e0_2 vpnState) {
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        this.dnsText = dnsText;
        this.vpnState = vpnState;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // When the masked change bits equal 16 and z() returns true, only N() runs and nothing
        // below is emitted on this pass; any other combination builds the whole body again.
        if ((changed & 0x11) == 16 && composer.z()) {
            composer.N();
        } else {
            ServiceControl.sectionTitle("\u8fde\u63a5\u65b9\u5f0f", composer, 6);
            S.l_2 modifier = S.l_2.a;
            float gap = 8;
            r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, gap));
            r.b_2 startArrangement = r.j_2.a;
            r.U_2 rowPolicy = r.T_2.b(new r.g_2(gap), S.b_2.m, composer, 6);
            int rowHash = composer.P;
            p0_2 rowLocals = composer.m();
            androidx.compose.ui.Modifier rowModifier = S.a_2.d(composer, modifier);
            o0.k_2.c.getClass();
            o0.i_2 nodeFactory = o0.j_2.b;
            // Each container in these cards uses the same sequence: W(), the O_3 branch on
            // nodeFactory, then policy, locals, the hash step and the modifier.
            composer.W();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            G.d_2.O(o0.j_2.f, composer, rowPolicy);
            G.d_2.O(o0.j_2.e, composer, rowLocals);
            o0.h_2 setHash = o0.j_2.g;
            // The hash step runs when O_3 is set or the value read back from I() differs from
            // rowHash, so an unchanged rowHash skips it.
            if (composer.O_3 || !Intrinsics.areEqual(composer.I(), rowHash)) {
                A.k_2.l(rowHash, composer, rowHash, setHash);
            }
            G.d_2.O(o0.j_2.d, composer, rowModifier);
            G.e0_2 settings = this.settingsState;
            // Only a tunMode exactly equal to "xray" selects the Xray chip; any other value,
            // including a differently cased one, selects hev, so one chip is always marked.
            boolean hevSelected = !((Settings) settings.getValue()).tunMode.equals("xray");
            androidx.compose.ui.Modifier hevModifier = r.I_2.a();
            composer.S(-1152457070);
            MainViewModel viewModel = this.viewModel;
            // The single | makes both the view-model and settings checks run on every pass, unlike
            // ||, which would skip the second.
            boolean hevChanged = composer.h(viewModel) | composer.f(settings);
            Object hevHandler = composer.I();
            G.Y_2 empty = G.l_2.a;
            // A read that returns G.l_2.a also forces creation, so a handler exists from the first
            // pass and is reused after that.
            if (hevChanged || hevHandler == empty) {
                // Kind 5 is used for the hev chip and kind 6 for the Xray chip; both get the same
                // settings state and view model.
                hevHandler = new SettingsActions(5, settings, viewModel);
                composer.c0(hevHandler);
            }
            D1.a_2 onHev = (D1.a_2) hevHandler;
            composer.q(false);
            LinkUtils.SelectableChip("hev \u96a7\u9053\uff08\u63a8\u8350\uff09", hevSelected, hevModifier, onHev, composer, 6);
            boolean xraySelected = ((Settings) settings.getValue()).tunMode.equals("xray");
            androidx.compose.ui.Modifier xrayModifier = r.I_2.a();
            composer.S(-1152453261);
            boolean xrayChanged = composer.h(viewModel) | composer.f(settings);
            Object xrayHandler = composer.I();
            if (xrayChanged || xrayHandler == empty) {
                xrayHandler = new SettingsActions(6, settings, viewModel);
                composer.c0(xrayHandler);
            }
            D1.a_2 onXray = (D1.a_2) xrayHandler;
            composer.q(false);
            LinkUtils.SelectableChip("Xray TUN", xraySelected, xrayModifier, onXray, composer, 6);
            composer.q(true);
            float smallGap = 6;
            r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, smallGap));
            boolean bypassLan = ((Settings) settings.getValue()).bypassLan;
            composer.S(189254258);
            boolean bypassChanged = composer.h(viewModel) | composer.f(settings);
            Object bypassHandler = composer.I();
            if (bypassChanged || bypassHandler == empty) {
                // The switch handlers get the settings state itself, not the current bypassLan or
                // blockQuic boolean; kind 1 serves bypass-LAN and kind 2 the QUIC switch.
                bypassHandler = new SettingChangeHandler(1, settings, viewModel);
                composer.c0(bypassHandler);
            }
            D1.c_2 onBypassLanChange = (D1.c_2) bypassHandler;
            composer.q(false);
            LinkUtils.SwitchRow("\u7ed5\u8fc7\u5c40\u57df\u7f51",
                    "\u5c40\u57df\u7f51 / \u5185\u7f51\u5730\u5740\u4e0d\u8d70\u4ee3\u7406", bypassLan,
                    onBypassLanChange, composer, 54);
            boolean blockQuic = ((Settings) settings.getValue()).blockQuic;
            composer.S(189258450);
            boolean quicChanged = composer.h(viewModel) | composer.f(settings);
            Object quicHandler = composer.I();
            if (quicChanged || quicHandler == empty) {
                quicHandler = new SettingChangeHandler(2, settings, viewModel);
                composer.c0(quicHandler);
            }
            D1.c_2 onBlockQuicChange = (D1.c_2) quicHandler;
            composer.q(false);
            LinkUtils.SwitchRow("\u5c4f\u853d QUIC (UDP 443)",
                    "\u8ba9 YouTube \u7b49\u6539\u7528 TCP\uff0cCF \u7c7b\u8282\u70b9\u66f4\u7a33\u5b9a", blockQuic,
                    onBlockQuicChange, composer, 54);
            r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, smallGap));
            long labelSize = g0.c_2.D(12);
            D.E_2.b("DNS \u670d\u52a1\u5668\uff08\u9017\u53f7\u5206\u9694\uff0c\u7ecf\u4ee3\u7406\u89e3\u6790\uff09",
                    null, ThemeColors.textSecondary, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3462, 0, 131058);
            r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, smallGap));
            G.e0_2 dns = dnsText;
            String dnsValue = (String) dns.getValue();
            composer.S(189265622);
            // The DNS handler also depends on the dns state, so replacing dnsText, the view model
            // or settingsState rebuilds it.
            boolean dnsChanged = composer.f(dns) | composer.h(viewModel) | composer.f(settings);
            Object dnsHandler = composer.I();
            if (dnsChanged || dnsHandler == empty) {
                // Kind 0 saves the text untrimmed, so a list typed as "a, b" keeps the space after
                // the comma.
                dnsHandler = new ConfigInputHandler(viewModel, dns, settings, 0);
                composer.c0(dnsHandler);
            }
            D1.c_2 onDnsChange = (D1.c_2) dnsHandler;
            composer.q(false);
            LinkUtils.InputField(dnsValue, onDnsChange, false, composer, 384, 8);
            // Any status other than CONNECTED hides the hint; it is checked on every pass.
            if (((VpnUiState) this.vpnState.getValue()).status == ConnectionState.CONNECTED) {
                long hintSize = g0.c_2.D(11);
                long hintColor = ThemeColors.textHint;
                D.E_2.b("\u4fee\u6539\u540e\u9700\u91cd\u65b0\u8fde\u63a5\u751f\u6548",
                        androidx.compose.foundation.layout.b_2.e(modifier, smallGap, 0.0F, 13), hintColor, hintSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
            }
        }
        return Unit.INSTANCE;
    }
}
