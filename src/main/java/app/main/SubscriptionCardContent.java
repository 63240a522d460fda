/*
 * Renders the subscription card body as a row holding a column with the title and a one-line
 * summary of the subscription host and node count, followed by a status badge. The badge depends
 * on the update status state: in progress, failed, or otherwise a relative age worked out from the
 * last update time and the current time read through the database field. All five constructor
 * arguments are state or clock holders that are read on each composition and never written here.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import G.N0_2;
import G.j0_2;
import G.p0_2;
import app.links.ServiceControl;
import app.subscription.Settings;
import q1.Failure;
import kotlin.Unit;

import java.net.URI;
import java.util.List;

public final class SubscriptionCardContent implements D1.Function3 {
    public final G.e0_2 subscriptionState;
    public final G.e0_2 nodeList;
    public final G.e0_2 updateStatus;
    public final G.e0_2 lastUpdated;
    /**
     * Read only as a clock: Q.o_2.t(e, database) is cast to N0_2, and its c field is used as the
     * current time, in the same unit as lastUpdated.
     */
    public final j0_2 database;

    public SubscriptionCardContent(G.e0_2 subscriptionState, G.e0_2 nodeList, G.e0_2 updateStatus, G.e0_2 lastUpdated, j0_2 database) {
        this.subscriptionState = subscriptionState;
        this.nodeList = nodeList;
        this.updateStatus = updateStatus;
        this.lastUpdated = lastUpdated;
        this.database = database;
    }

    @Override // D1.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        G.p_2 composer = (G.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The body is skipped through N() only when bit 4 of the flags is set without bit 0 and
        // z() returns true.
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
            ServiceControl.sectionTitle("订阅", composer, 6);
            Object hostResult;
            // A throwable caught here is passed to a.a_2.r and its result is stored; any Failure
            // result becomes null below, as does a URI whose getHost() returns null.
            try {
                hostResult = new URI(((Settings) this.subscriptionState.getValue()).subUrl).getHost();
            } catch (Throwable th) {
                hostResult = a.a_2.r(th);
            }
            // Example: a subscription with a parseable host and 12 nodes reads host · 12 个节点,
            // while an unparseable address shows the whole address in place of the host.
            String host = (String) (hostResult instanceof Failure ? null : hostResult);
            // falls back to the full subscription URL when no host can be parsed
            String summary = (host == null ? ((Settings) this.subscriptionState.getValue()).subUrl : host) + " · " + ((List) this.nodeList.getValue()).size() + " 个节点";
            D.E_2.b(summary, androidx.compose.foundation.layout.b_2.e(modifier, 3, 0.0f, 13), ThemeColors.textSecondary, g0.c_2.D(13), null, C0.l_2.h, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200112, 3120, 120784);
            composer.q(true);
            // Status is matched in order: UPDATING shows 更新中…, any ERROR shows 更新失败 in error
            // colours, and every other status falls through to the age text.
            Status status = (Status) this.updateStatus.getValue();
            if (Intrinsics.areEqual(status, Status.UPDATING.INSTANCE)) {
                composer.S(1971566628);
                ServiceControl.badge("更新中…", 0L, 0L, composer, 6, 6);
                composer.q(false);
            } else if (status instanceof Status.ERROR) {
                composer.S(1971568350);
                ServiceControl.badge("更新失败", ThemeColors.error, Z.o_2.c(4294831340L), composer, 438, 0);
                composer.q(false);
            } else {
                composer.S(1971570484);
                String updatedText;
                // A lastUpdated of 0 means no update time is recorded, and the badge shows 未更新.
                if (((Number) this.lastUpdated.getValue()).longValue() == 0) {
                    updatedText = "未更新";
                } else {
                    j0_2 clock = this.database;
                    // Elapsed milliseconds are sorted into buckets and rounded down: 30000 gives
                    // 刚刚更新, 150000 gives 2 分钟前更新, 7200000 gives 2 小时前更新 and 90000000 gives 1 天前更新;
                    // a negative value, with the clock behind the stored time, also lands in the
                    // first bucket.
                    long elapsed = ((N0_2) Q.o_2.t(clock.e, clock)).c - ((Number) this.lastUpdated.getValue()).longValue();
                    if (elapsed < 60000) {
                        updatedText = "刚刚更新";
                    } else if (elapsed < 3600000) {
                        updatedText = (elapsed / 60000) + " 分钟前更新";
                    } else if (elapsed < 86400000) {
                        updatedText = (elapsed / 3600000) + " 小时前更新";
                    } else {
                        updatedText = (elapsed / 86400000) + " 天前更新";
                    }
                }
                ServiceControl.badge(updatedText, 0L, 0L, composer, 0, 6);
                composer.q(false);
            }
            // Pairs with the row's W(), as the earlier q(true) pairs with the column's, so the
            // badge sits in the row beside the column.
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
