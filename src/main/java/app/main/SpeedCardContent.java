/*
 * Builds the body of two cards, chosen by kind, which each constructor fixes: 0 for the
 * constructor taking a ProxyNode and 1 for the one taking a MainViewModel. Kind 0 shows live
 * traffic figures in two rows, first download and upload speeds, then latency and session traffic,
 * using the VPN state when connected and the per-node latency map otherwise. Kind 1 shows the
 * speed-test settings, a row of duration chips and an input for the latency test address, and each
 * interaction goes through an action that holds the view model and the state holders. The three
 * fields hold different kinds of state for each kind.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import G.p0_2;
import app.links.LinkUtils;
import app.links.ServiceControl;
import app.subscription.Settings;
import app.vpn.ConnectionState;
import app.vpn.ProxyNode;
import app.vpn.SpeedFormatter;
import app.vpn.VpnUiState;
import kotlin.Unit;

import java.util.Iterator;
import java.util.Map;

public final class SpeedCardContent implements D1.Function3 {
    public final int kind;
    /**
     * Holds a VpnUiState for kind 0 and the latency test address String for kind 1.
     */
    public final G.e0_2 stateFlow;
    /**
     * A ProxyNode, possibly null, for kind 0; the MainViewModel for kind 1.
     */
    public final Object target;
    /**
     * For kind 0, a Map from node URI to latency in milliseconds; for kind 1, the Settings whose
     * testSeconds marks the selected duration.
     */
    public final G.e0_2 latencyState;

    public SpeedCardContent(G.e0_2 stateFlow, MainViewModel target, G.e0_2 latencyState) {
        this.kind = 1;
        this.stateFlow = stateFlow;
        this.target = target;
        this.latencyState = latencyState;
    }

    @Override // D1.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        S.l_2 modifier = S.l_2.a;
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // The body is emitted unless the flags have bit 4 set without bit 0 and z()
                // returns true; in that case only N() runs.
                if ((intValue & 17) != 16 || !composer.z()) {
                    // connected is an int used as a flag: it is 1 only when the status equals
                    // ConnectionState.CONNECTED, and any other status shows the placeholders.
                    int connected = 0;
                    if (((VpnUiState) this.stateFlow.getValue()).status == ConnectionState.CONNECTED) {
                        connected = 1;
                    }
                    Long latency;
                    // While connected, the latency comes from the VPN state; otherwise it is
                    // looked up in the map under the node's toUri() key, and a null node or a
                    // missing entry gives null.
                    if (connected != 0) {
                        latency = ((VpnUiState) this.stateFlow.getValue()).latencyMs;
                    } else {
                        ProxyNode proxyNode = (ProxyNode) this.target;
                        latency = proxyNode != null ? (Long) ((Map) this.latencyState.getValue()).get(proxyNode.toUri()) : null;
                    }
                    r.b_2 arrangement = r.j_2.a;
                    S.f topAlignment = S.b_2.m;
                    // Both rows space their two cells 10 apart, and each cell takes the modifier
                    // from r.I_2.a().
                    r.U_2 firstRowPolicy = r.T_2.b(new r.g_2(10), topAlignment, composer, 6);
                    int firstKeyHash = composer.P;
                    p0_2 firstLocals = composer.m();
                    androidx.compose.ui.Modifier firstModifier = S.a_2.d(composer, modifier);
                    o0.k_2.c.getClass();
                    o0.i_2 nodeFactory = o0.j_2.b;
                    composer.W();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    o0.h_2 setPolicy = o0.j_2.f;
                    G.d_2.O(setPolicy, composer, firstRowPolicy);
                    o0.h_2 setLocals = o0.j_2.e;
                    G.d_2.O(setLocals, composer, firstLocals);
                    o0.h_2 setKeyHash = o0.j_2.g;
                    // Same key-hash rule as every node here: it is written only when O_3 is true
                    // or I() holds a different value.
                    if (composer.O_3 || !Intrinsics.areEqual(composer.I(), Integer.valueOf(firstKeyHash))) {
                        A.k_2.l(firstKeyHash, composer, firstKeyHash, setKeyHash);
                    }
                    o0.h_2 setModifier = o0.j_2.d;
                    G.d_2.O(setModifier, composer, firstModifier);
                    // Speeds are formatted only while connected; otherwise the cell shows --.
                    app.ui.support.ComposeUtils.InfoRow("↓ 下载", connected != 0 ? SpeedFormatter.format(((VpnUiState) this.stateFlow.getValue()).downSpeed) : "--", r.I_2.a(), composer, 6);
                    app.ui.support.ComposeUtils.InfoRow("↑ 上传", connected != 0 ? SpeedFormatter.format(((VpnUiState) this.stateFlow.getValue()).upSpeed) : "--", r.I_2.a(), composer, 6);
                    // This q(true) matches the first row's W(), before the 10-unit spacer and the
                    // second row.
                    composer.q(true);
                    r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 10));
                    r.U_2 secondRowPolicy = r.T_2.b(new r.g_2(10), topAlignment, composer, 6);
                    int secondKeyHash = composer.P;
                    p0_2 secondLocals = composer.m();
                    androidx.compose.ui.Modifier secondModifier = S.a_2.d(composer, modifier);
                    composer.W();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    G.d_2.O(setPolicy, composer, secondRowPolicy);
                    G.d_2.O(setLocals, composer, secondLocals);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.I(), Integer.valueOf(secondKeyHash))) {
                        A.k_2.l(secondKeyHash, composer, secondKeyHash, setKeyHash);
                    }
                    G.d_2.O(setModifier, composer, secondModifier);
                    String trafficText = "--";
                    // -2 marks a node without a result; other negative values mean a timeout
                    app.ui.support.ComposeUtils.InfoRow("延迟", (latency == null || latency.longValue() == -2) ? "--" : latency.longValue() < 0 ? "超时" : latency.toString() + " ms", r.I_2.a(), composer, 6);
                    if (connected != 0) {
                        // Session traffic is formatted from totalBytes only while connected;
                        // otherwise the -- default stays.
                        trafficText = SpeedFormatter.formatBytes(((VpnUiState) this.stateFlow.getValue()).totalBytes);
                    }
                    app.ui.support.ComposeUtils.InfoRow("本次流量", trafficText, r.I_2.a(), composer, 6);
                    composer.q(true);
                    break;
                } else {
                    composer.N();
                    break;
                }
            }
            // Any kind other than 0 lands here, though the constructors only ever set 0 or 1.
            default: {
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                if ((intValue & 17) != 16 || !composer.z()) {
                    ServiceControl.sectionTitle("测速", composer, 6);
                    r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 8));
                    long captionSize = g0.c_2.D(13);
                    D.E_2.b("每个节点下载时长", null, ThemeColors.textSecondary, captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 6));
                    r.b_2 arrangement = r.j_2.a;
                    r.U_2 rowPolicy = r.T_2.b(new r.g_2(8), S.b_2.m, composer, 6);
                    int keyHash = composer.P;
                    p0_2 locals = composer.m();
                    androidx.compose.ui.Modifier rowModifier = S.a_2.d(composer, modifier);
                    o0.k_2.c.getClass();
                    o0.i_2 nodeFactory = o0.j_2.b;
                    composer.W();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    G.d_2.O(o0.j_2.f, composer, rowPolicy);
                    G.d_2.O(o0.j_2.e, composer, locals);
                    o0.h_2 setKeyHash = o0.j_2.g;
                    if (composer.O_3 || !Intrinsics.areEqual(composer.I(), Integer.valueOf(keyHash))) {
                        A.k_2.l(keyHash, composer, keyHash, setKeyHash);
                    }
                    G.d_2.O(o0.j_2.d, composer, rowModifier);
                    composer.S(-1152419964);
                    MainViewModel viewModel = (MainViewModel) this.target;
                    // The offered durations are fixed at 3, 5 and 10 seconds. A stored
                    // testSeconds outside that set leaves no chip selected.
                    Iterator iterator = CollectionsKt.listOf(new Integer[]{3, 5, 10}).iterator();
                    while (iterator.hasNext()) {
                        int seconds = ((Number) iterator.next()).intValue();
                        String label = seconds + " 秒";
                        // Selection compares the stored testSeconds with this chip's value, read
                        // from the Settings state on each composition.
                        boolean selected = ((Settings) this.latencyState.getValue()).testSeconds == seconds;
                        androidx.compose.ui.Modifier chipModifier = r.I_2.a();
                        composer.S(712014803);
                        // The single | makes all three checks run every time; the action read
                        // through I() is kept unless one check reports a change or the slot holds
                        // G.l_2.a, and then a new DurationSelectAction binding this duration, the
                        // settings state and the view model is stored with c0().
                        boolean changed = composer.h(viewModel) | composer.f(this.latencyState) | composer.d(seconds);
                        Object onClick = composer.I();
                        if (changed || onClick == G.l_2.a) {
                            onClick = new DurationSelectAction(seconds, this.latencyState, viewModel);
                            composer.c0(onClick);
                        }
                        D1.Function0 onClickAction = (D1.Function0) onClick;
                        composer.q(false);
                        LinkUtils.SelectableChip(label, selected, chipModifier, onClickAction, composer, 0);
                    }
                    // The first q(false) matches S(-1152419964) around the chip loop, then q(true)
                    // matches the row's W().
                    composer.q(false);
                    composer.q(true);
                    r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 10));
                    long urlCaptionSize = g0.c_2.D(13);
                    D.E_2.b("延迟测试网址", null, ThemeColors.textSecondary, urlCaptionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 6));
                    // The field shows the current test address read from stateFlow, and edits go
                    // to a ConfigInputHandler built with kind 1 from the view model and both state
                    // holders.
                    String testUrl = (String) this.stateFlow.getValue();
                    composer.S(189293351);
                    // The handler is rebuilt and stored with c0() only when one of the three
                    // checks reports a change or the cached slot holds G.l_2.a.
                    boolean changed = composer.f(this.stateFlow) | composer.h(viewModel) | composer.f(this.latencyState);
                    Object onValueChange = composer.I();
                    if (changed || onValueChange == G.l_2.a) {
                        onValueChange = new ConfigInputHandler(viewModel, this.stateFlow, this.latencyState, 1);
                        composer.c0(onValueChange);
                    }
                    D1.Function1 onValueChangeAction = (D1.Function1) onValueChange;
                    composer.q(false);
                    LinkUtils.InputField(testUrl, onValueChangeAction, false, composer, 384, 8);
                } else {
                    composer.N();
                }
                return unit;
            }
        }
        // Reached only through kind 0's break; both paths return Unit.
        return unit;
    }

    public SpeedCardContent(ProxyNode proxyNode, G.e0_2 stateFlow, G.e0_2 latencyState) {
        this.kind = 0;
        this.target = proxyNode;
        this.stateFlow = stateFlow;
        this.latencyState = latencyState;
    }
}
