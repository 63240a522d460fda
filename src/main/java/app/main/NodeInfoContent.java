/*
 * Renders three kinds of card or flow-row content for the main screen, chosen by kind, and the
 * payload's type depends on that kind. Kind 0 lays out a row holding a column with the current
 * node's title and label, followed by a badge that sums up the node's protocol, network and
 * security. Kind 1 shows an about section with fixed rows and the kernel version taken from the
 * String payload. Any other kind emits one selectable chip per speed-test preset, and a click
 * writes the chosen value into the payload state.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import G.p0_2;
import app.links.LinkUtils;
import app.links.ServiceControl;
import app.vpn.ProxyNode;
import q1.Pair;
import kotlin.Unit;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class NodeInfoContent implements D1.Function3 {
    public final int kind;
    /**
     * A ProxyNode or null for kind 0, a version String for kind 1, and a G.e0_2 holding a String
     * for any other kind.
     */
    public final Object payload;

    public NodeInfoContent(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // D1.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // The flags are masked with 17; when only bit 4 is set and z() returns true, the
                // whole card body is skipped through N().
                if ((intValue & 17) == 16 && composer.z()) {
                    composer.N();
                } else {
                    S.f verticalAlignment = S.b_2.n;
                    S.l_2 modifier = S.l_2.a;
                    r.U_2 rowPolicy = r.T_2.b(r.j_2.a, verticalAlignment, composer, 48);
                    int rowKeyHash = composer.P;
                    p0_2 rowLocals = composer.m();
                    androidx.compose.ui.Modifier rowModifier = S.a_2.d(composer, modifier);
                    o0.k_2.c.getClass();
                    o0.i_2 nodeFactory = o0.j_2.b;
                    // Each layout node is set up in the same order: W(), then l(nodeFactory) when
                    // O_3 is true or f0() otherwise, then policy, locals, key hash and modifier
                    // are applied; the column below repeats the sequence.
                    composer.W();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    o0.h_2 setPolicy = o0.j_2.f;
                    G.d_2.O(setPolicy, composer, rowPolicy);
                    o0.h_2 setLocals = o0.j_2.e;
                    G.d_2.O(setLocals, composer, rowLocals);
                    o0.h_2 setKeyHash = o0.j_2.g;
                    // The key hash is written only when O_3 is true or the value read by I()
                    // differs from it, so an unchanged hash is not written again.
                    if (composer.O_3 || !Intrinsics.areEqual(composer.I(), Integer.valueOf(rowKeyHash))) {
                        A.k_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    o0.h_2 setModifier = o0.j_2.d;
                    G.d_2.O(setModifier, composer, rowModifier);
                    androidx.compose.ui.Modifier columnWeight = r.I_2.a();
                    r.t_2 columnPolicy = r.r_2.a(r.j_2.b, S.b_2.o, composer, 0);
                    int columnKeyHash = composer.P;
                    p0_2 columnLocals = composer.m();
                    androidx.compose.ui.Modifier columnModifier = S.a_2.d(composer, columnWeight);
                    composer.W();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    G.d_2.O(setPolicy, composer, columnPolicy);
                    G.d_2.O(setLocals, composer, columnLocals);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.I(), Integer.valueOf(columnKeyHash))) {
                        A.k_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    G.d_2.O(setModifier, composer, columnModifier);
                    ServiceControl.sectionTitle("当前节点", composer, 6);
                    ProxyNode proxyNode = (ProxyNode) this.payload;
                    String label;
                    // A null node and a node whose label() returns null both show the placeholder
                    // text.
                    if (proxyNode == null || (label = proxyNode.label()) == null) {
                        label = "暂无节点";
                    }
                    D.E_2.b(label, androidx.compose.foundation.layout.b_2.e(modifier, 3, 0.0f, 13), ThemeColors.textSecondary, g0.c_2.D(15), null, C0.l_2.h, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200112, 3120, 120784);
                    // This q(true) pairs with the column's W(), so the badge below is emitted
                    // after the column inside the row; the last q(true) pairs with the row's W().
                    composer.q(true);
                    composer.S(1971515068);
                    // No badge is emitted when there is no node; the surrounding S(1971515068) and
                    // q(false) run in both cases.
                    if (proxyNode != null) {
                        String protocol = proxyNode.protocol;
                        String protocolLabel;
                        // Shadowsocks is shortened to SS and its network tag is left out; other
                        // protocols are upper-cased with Locale.ROOT, so the result does not
                        // depend on the device locale.
                        if (protocol.equals("shadowsocks")) {
                            protocolLabel = "SS";
                        } else {
                            protocolLabel = protocol.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(protocolLabel, "toUpperCase(...)");
                        }
                        Collection tags = CollectionsKt.mutableListOf(new String[]{protocolLabel});
                        if (!protocol.equals("shadowsocks")) {
                            String networkLabel = proxyNode.network.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(networkLabel, "toUpperCase(...)");
                            tags.add(networkLabel);
                        }
                        String security = proxyNode.security;
                        // An empty security string adds no tag.
                        if (security.length() > 0) {
                            String securityLabel = security.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(securityLabel, "toUpperCase(...)");
                            tags.add(securityLabel);
                        }
                        // Tags are joined with a middle dot and a limit of -1, so none are cut:
                        // protocol vmess, network ws and security tls give VMESS · WS · TLS, while
                        // shadowsocks with empty security gives just SS.
                        ServiceControl.badge(CollectionsKt.joinToString(tags, " · ", "", "", -1, "...", null), 0L, 0L, composer, 0, 6);
                    }
                    composer.q(false);
                    composer.q(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                if ((intValue & 17) == 16 && composer.z()) {
                    composer.N();
                } else {
                    ServiceControl.sectionTitle("关于", composer, 6);
                    S.l_2 modifier = S.l_2.a;
                    float spacing = 6;
                    r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacing));
                    LinkUtils.InfoRow("版本", "1.0.0", composer, 54);
                    // The kernel line is Xray, a space and the payload, cut by take to its first
                    // 40 characters, so at most 40 characters are shown.
                    LinkUtils.InfoRow("内核", StringsKt.take("Xray " + ((String) this.payload), 40), composer, 6);
                    LinkUtils.InfoRow("隧道", "hev-socks5-tunnel / Xray TUN", composer, 54);
                    long fontSize = g0.c_2.D(11);
                    D.E_2.b("无需 Root。本应用自身流量不经过 VPN，避免回环。", androidx.compose.foundation.layout.b_2.e(modifier, spacing, 0.0f, 13), ThemeColors.textHint, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.FlowRowScope flowRowScope = (androidx.compose.foundation.layout.FlowRowScope) obj;
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                if ((intValue & 17) == 16 && composer.z()) {
                    composer.N();
                } else {
                    // There is one chip per entry in SpeedTestScreen.presets. The first part is the
                    // shown label and the second is the value compared against the state.
                    for (Pair option : (List<Pair>) SpeedTestScreen.presets) {
                        String optionLabel = (String) option.first;
                        String optionValue = (String) option.second;
                        // A chip is selected when the state's current String equals its value; if
                        // the stored value matches no preset, no chip is selected.
                        G.e0_2 selectedState = (G.e0_2) this.payload;
                        boolean selected = Intrinsics.areEqual((String) selectedState.getValue(), optionValue);
                        long fontSize = g0.c_2.D(12);
                        long textColor = selected ? ThemeColors.primary : Z.o_2.c(4284900966L);
                        S.l_2 modifier = S.l_2.a;
                        float cornerRadius = 10;
                        androidx.compose.ui.Modifier chipModifier = androidx.compose.foundation.a_2.b(g0.c_2.u(modifier, w.e_2.a(cornerRadius)), selected ? ThemeColors.chipSelected : ThemeColors.chipDefault, Z.o_2.a_3);
                        composer.S(1485228544);
                        // Both f() checks run because | is used instead of ||; the click action
                        // read through I() is reused unless either check reports a change or the
                        // slot holds G.l_2.a, and in that case a new StateUpdateAction for this
                        // value is stored with c0().
                        boolean changed = composer.f(selectedState) | composer.f(optionValue);
                        Object onClick = composer.I();
                        if (changed || onClick == G.l_2.a) {
                            onClick = new StateUpdateAction(optionValue, 1, selectedState);
                            composer.c0(onClick);
                        }
                        D1.Function0 onClickAction = (D1.Function0) onClick;
                        composer.q(false);
                        D.E_2.b(optionLabel, androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.a_2.d(7, onClickAction, chipModifier, null, false), cornerRadius, 5), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
