/*
 * Picks one of two card layouts from kind and reads the four generic state fields according to it,
 * since the two constructors fill them with different states. The subscription layout derives its
 * status line from the update status, the last-update time and the node-list size. It offers a
 * reset link when the URL is not the built-in default and ends with a save-and-update button. The
 * speed-test layout pairs a URL box with a start/stop button. It then derives progress and a
 * summary line from the SpeedRun state, falling back to the node list and the settings where the
 * run has no values yet.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import G.Y0_2;
import G.p0_2;

import app.links.LinkUtils;
import app.links.ServiceControl;
import app.subscription.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Card bodies: kind 0 is the subscription card, kind 1 is the speed-test card.
 */
public final class ProxyStatusCard implements D1.f {
    /**
     * Fixed by the constructor used: 1 for the speed-test one, 0 for the subscription one.
     */
    public final int kind;
    public final G.e0_2 primaryState;
    public final MainViewModel viewModel;
    /**
     * payload is a D1.a_2 start action for kind 1 but a G.e0_2 node-list state for kind 0, so each
     * cast in f matches only its own kind.
     */
    public final Object payload;
    public final G.e0_2 secondaryState;
    public final G.e0_2 tertiaryState;
    public final G.e0_2 quaternaryState;

    /**
     * Maps speedTestState to primaryState, testUrl to secondaryState, nodes to tertiaryState,
     * settings to quaternaryState and startTest to payload.
     */
    public ProxyStatusCard(G.e0_2 speedTestState, MainViewModel viewModel, D1.a_2 startTest, G.e0_2 testUrl,
            G.e0_2 nodes, G.e0_2 settings) {
        kind = 1;
        primaryState = speedTestState;
        this.viewModel = viewModel;
        payload = startTest;
        secondaryState = testUrl;
        tertiaryState = nodes;
        quaternaryState = settings;
    }

    /**
     * The subscription mapping differs: refreshState goes to secondaryState, updateStatus to
     * tertiaryState, lastUpdated to quaternaryState and the node list to payload.
     */
    public ProxyStatusCard(G.e0_2 subscriptionUrl, MainViewModel viewModel, G.e0_2 refreshState,
            G.e0_2 updateStatus, G.e0_2 lastUpdated, G.e0_2 nodes) {
        kind = 0;
        primaryState = subscriptionUrl;
        this.viewModel = viewModel;
        secondaryState = refreshState;
        tertiaryState = updateStatus;
        quaternaryState = lastUpdated;
        payload = nodes;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        // kind 0 gets the subscription body; every other value falls to default and gets the
        // speed-test body.
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.z()) {
                        composer.N();
                    } else {
                        ServiceControl.sectionTitle("\u8ba2\u9605\u5730\u5740", composer, 6);
                        S.l_2 modifier = S.l_2.a;
                        r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 8));
                        // The same URL state feeds the field, the comparison with the default and
                        // the refresh handler.
                        G.e0_2 urlState = primaryState;
                        String url = (String) urlState.getValue();
                        composer.S(189198419);
                        // The URL handler depends only on urlState, so a view-model change does
                        // not rebuild it.
                        boolean urlChanged = composer.f(urlState);
                        Object urlHandler = composer.I();
                        G.Y_2 empty = G.l_2.a;
                        if (urlChanged || urlHandler == empty) {
                            urlHandler = new SettingChangeHandler(urlState, 0);
                            composer.c0(urlHandler);
                        }
                        D1.c_2 onUrlChange = (D1.c_2) urlHandler;
                        composer.q(false);
                        LinkUtils.InputField(url, onUrlChange, false, composer, 3456, 0);
                        r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, 10));
                        S.f verticalAlignment = S.b_2.n;
                        r.U_2 rowPolicy = r.T_2.b(r.j_2.a, verticalAlignment, composer, 48);
                        int rowHash = composer.P;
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
                        o0.h_2 setMeasurePolicy = o0.j_2.f;
                        G.d_2.O(setMeasurePolicy, composer, rowPolicy);
                        o0.h_2 setLocals = o0.j_2.e;
                        G.d_2.O(setLocals, composer, rowLocals);
                        o0.h_2 setHash = o0.j_2.g;
                        if (composer.O_3 || !Intrinsics.areEqual(composer.I(), rowHash)) {
                            A.k_2.l(rowHash, composer, rowHash, setHash);
                        }
                        o0.h_2 setModifier = o0.j_2.d;
                        G.d_2.O(setModifier, composer, rowModifier);
                        androidx.compose.ui.Modifier columnModifier = r.I_2.a();
                        // The column reuses nodeFactory and the setters fetched for the row; only
                        // its policy, locals, hash and modifier are new.
                        r.t_2 columnPolicy = r.r_2.a(r.j_2.b, S.b_2.o, composer, 0);
                        int columnHash = composer.P;
                        p0_2 columnLocals = composer.m();
                        androidx.compose.ui.Modifier columnMaterialized = S.a_2.d(composer, columnModifier);
                        composer.W();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        G.d_2.O(setMeasurePolicy, composer, columnPolicy);
                        G.d_2.O(setLocals, composer, columnLocals);
                        if (composer.O_3 || !Intrinsics.areEqual(composer.I(), columnHash)) {
                            A.k_2.l(columnHash, composer, columnHash, setHash);
                        }
                        G.d_2.O(setModifier, composer, columnMaterialized);
                        Y0_2 statusState = tertiaryState;
                        // Status text has three cases, checked in order: UPDATING gives a fixed
                        // in-progress text, ERROR gives a fixed prefix joined to its message, and
                        // any other status shows the last update. For example, lastUpdated 0
                        // always gives the never-updated text even with nodes present.
                        Status status = (Status) statusState.getValue();
                        String statusText;
                        if (Intrinsics.areEqual(status, Status.UPDATING.INSTANCE)) {
                            statusText = "\u6b63\u5728\u66f4\u65b0\u2026";
                        } else if (status instanceof Status.ERROR) {
                            statusText = "\u66f4\u65b0\u5931\u8d25\uff1a".concat(((Status.ERROR) status).message);
                        } else {
                            Y0_2 lastUpdated = quaternaryState;
                            // lastUpdated is passed to new Date(long) as epoch milliseconds and
                            // formatted as MM-dd HH:mm in Locale.CHINA and the default time zone.
                            // The node count comes from the size of the list in payload, so 12
                            // nodes show as 12.
                            statusText = ((Number) lastUpdated.getValue()).longValue() == 0L ? "\u5c1a\u672a\u66f4\u65b0"
                                    : "\u4e0a\u6b21\u66f4\u65b0 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                                    .format(new Date(((Number) lastUpdated.getValue()).longValue())) + " \u00b7 "
                                    + ((List) ((G.e0_2) payload).getValue()).size() + " \u4e2a\u8282\u70b9";
                        }
                        long statusSize = g0.c_2.D(12);
                        // The colour comes from a second read of the status: ERROR gives
                        // ThemeColors.error, and every other status gives textSecondary.
                        D.E_2.b(statusText, null,
                                (Status) statusState.getValue() instanceof Status.ERROR
                                        ? ThemeColors.error : ThemeColors.textSecondary,
                                statusSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                3072, 0, 131058);
                        composer.S(711952711);
                        // The comparison is exact, so a URL that differs from the default literal
                        // only by a trailing space still shows the reset link.
                        if (!Intrinsics.areEqual((String) urlState.getValue(), "https://feed.example/sub?n=20")) {
                            long resetSize = g0.c_2.D(12);
                            long resetColor = ThemeColors.primary;
                            androidx.compose.ui.Modifier resetModifier = androidx.compose.foundation.layout.b_2.e(modifier, 4, 0.0F, 13);
                            composer.S(711958175);
                            boolean resetChanged = composer.f(urlState);
                            Object resetHandler = composer.I();
                            if (resetChanged || resetHandler == empty) {
                                // SettingsActions kind 4 wraps only urlState and is rebuilt only
                                // when that state object changes.
                                resetHandler = new SettingsActions(urlState, 4);
                                composer.c0(resetHandler);
                            }
                            D1.a_2 onReset = (D1.a_2) resetHandler;
                            composer.q(false);
                            // The link is a text made clickable through
                            // androidx.compose.foundation.a_2.d with onReset as the action.
                            D.E_2.b("\u6062\u590d\u9ed8\u8ba4",
                                    androidx.compose.foundation.a_2.d(7, onReset, resetModifier, null, false), resetColor,
                                    resetSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 3462, 0, 131056);
                        }
                        composer.q(false);
                        composer.q(true);
                        composer.S(-1152470458);
                        // The refresh handler depends on urlState, the view model and
                        // refreshState; the single | operators make all three checks run on each
                        // pass.
                        boolean urlStateChanged = composer.f(urlState);
                        MainViewModel viewModel = this.viewModel;
                        boolean viewModelChanged = urlStateChanged | composer.h(viewModel);
                        G.e0_2 refreshState = secondaryState;
                        boolean refreshChanged = viewModelChanged | composer.f(refreshState);
                        Object refreshHandler = composer.I();
                        if (refreshChanged || refreshHandler == empty) {
                            // ViewModelAction kind 2 receives the URL and refresh states with the
                            // view model; kind 4 is used for the speed-test toggle.
                            refreshHandler = new ViewModelAction(viewModel, urlState, refreshState, 2);
                            composer.c0(refreshHandler);
                        }
                        D1.a_2 onRefresh = (D1.a_2) refreshHandler;
                        composer.q(false);
                        LinkUtils.SaveAndUpdateButton(onRefresh, composer, 6);
                        composer.q(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.z()) {
                        composer.N();
                    } else {
                        // The row holds a bordered URL box and a button of the same height; a chip
                        // row, a progress bar and a summary line follow below it.
                        S.f verticalAlignment = S.b_2.n;
                        S.l_2 modifier = S.l_2.a;
                        r.U_2 rowPolicy = r.T_2.b(r.j_2.a, verticalAlignment, composer, 48);
                        int rowHash = composer.P;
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
                        o0.h_2 setMeasurePolicy = o0.j_2.f;
                        G.d_2.O(setMeasurePolicy, composer, rowPolicy);
                        o0.h_2 setLocals = o0.j_2.e;
                        G.d_2.O(setLocals, composer, rowLocals);
                        o0.h_2 setHash = o0.j_2.g;
                        if (composer.O_3 || !Intrinsics.areEqual(composer.I(), rowHash)) {
                            A.k_2.l(rowHash, composer, rowHash, setHash);
                        }
                        o0.h_2 setModifier = o0.j_2.d;
                        G.d_2.O(setModifier, composer, rowModifier);
                        androidx.compose.ui.Modifier weighted = r.I_2.a();
                        float rowHeight = 46;
                        // rowHeight 46 and corner 12 are shared with the button so both line up;
                        // corner is also the spacer height above the progress bar.
                        androidx.compose.ui.Modifier fieldHeight = androidx.compose.foundation.layout.c_2.b(weighted, rowHeight);
                        long accent = ThemeColors.primary;
                        float corner = 12;
                        androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.layout.b_2.c(
                                ServiceControl.statusIndicator(fieldHeight, (float) 1.5, accent, w.e_2.a(corner)), corner, 0.0F, 2);
                        m0.D_2 fieldPolicy = r.n_2.e(S.b_2.g, false);
                        int fieldHash = composer.P;
                        p0_2 fieldLocals = composer.m();
                        androidx.compose.ui.Modifier fieldMaterialized = S.a_2.d(composer, fieldModifier);
                        composer.W();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        G.d_2.O(setMeasurePolicy, composer, fieldPolicy);
                        G.d_2.O(setLocals, composer, fieldLocals);
                        if (composer.O_3 || !Intrinsics.areEqual(composer.I(), fieldHash)) {
                            A.k_2.l(fieldHash, composer, fieldHash, setHash);
                        }
                        G.d_2.O(setModifier, composer, fieldMaterialized);
                        // In this branch secondaryState is the test URL; it feeds the field and
                        // the chip row's content.
                        G.e0_2 urlState = secondaryState;
                        String url = (String) urlState.getValue();
                        long textSize = g0.c_2.D(14);
                        long textColor = ThemeColors.textPrimary;
                        x0.F_2 textStyle = new x0.F_2(textColor, textSize, null, 0L, 0, 0L, 16777212);
                        x.U_2 keyboardOptions = new x.U_2(5, 2, 115);
                        composer.S(1485189984);
                        D1.a_2 startTest = (D1.a_2) payload;
                        boolean startChanged = composer.f(startTest);
                        Object doneHandler = composer.I();
                        G.Y_2 empty = G.l_2.a;
                        if (startChanged || doneHandler == empty) {
                            // KeyboardActionHandler kind 1 wraps startTest and is rebuilt only
                            // when the startTest object changes.
                            doneHandler = new KeyboardActionHandler(1, startTest);
                            composer.c0(doneHandler);
                        }
                        D1.c_2 onDone = (D1.c_2) doneHandler;
                        composer.q(false);
                        x.T_2 keyboardActions = new x.T_2(61, onDone);
                        androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.c_2.a(modifier, 1.0F);
                        composer.S(1485180449);
                        boolean urlChanged = composer.f(urlState);
                        Object urlHandler = composer.I();
                        if (urlChanged || urlHandler == empty) {
                            // SettingChangeHandler kind 3 is the test-URL edit callback, keyed
                            // only on urlState.
                            urlHandler = new SettingChangeHandler(urlState, 3);
                            composer.c0(urlHandler);
                        }
                        D1.c_2 onUrlChange = (D1.c_2) urlHandler;
                        composer.q(false);
                        // The field fills the width of its box and gets the style, keyboard
                        // options and keyboard actions built above.
                        x.i_2.a(url, onUrlChange, fillWidth, false, false, textStyle, keyboardOptions, keyboardActions,
                                true, 0, 0, null, null, null, null, null, composer, 102236544, 0, 65048);
                        composer.q(true);
                        float gap = 8;
                        r.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(gap));
                        androidx.compose.ui.Modifier buttonClip = g0.c_2.u(androidx.compose.foundation.layout.c_2.b(modifier, rowHeight),
                                w.e_2.a(corner));
                        // primaryState holds the SpeedRun for this layout; running, total, done,
                        // seconds, startedAt and finishedAt are all read from it.
                        Y0_2 runState = primaryState;
                        // The button background is a fixed literal colour while a run is active
                        // and the accent colour otherwise, so the colour changes with running.
                        androidx.compose.ui.Modifier buttonBackground = androidx.compose.foundation.a_2.b(buttonClip,
                                ((SpeedRun) runState.getValue()).running ? Z.o_2.c(4293870660L) : accent, Z.o_2.a_3);
                        composer.S(-43478646);
                        boolean runChanged = composer.f(runState);
                        MainViewModel viewModel = this.viewModel;
                        // The toggle handler is rebuilt when the run state, the view model or
                        // startTest changes; all three checks run.
                        boolean toggleChanged = runChanged | composer.h(viewModel) | composer.f(startTest);
                        Object toggleHandler = composer.I();
                        if (toggleChanged || toggleHandler == empty) {
                            // One ViewModelAction kind 4 handler, built from startTest and the run
                            // state, is attached whichever label the button shows.
                            toggleHandler = new ViewModelAction(viewModel, startTest, runState, 4);
                            composer.c0(toggleHandler);
                        }
                        D1.a_2 onToggle = (D1.a_2) toggleHandler;
                        composer.q(false);
                        androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.a_2.d(7,
                                onToggle, buttonBackground, null, false), 16, 0.0F, 2);
                        m0.D_2 buttonPolicy = r.n_2.e(S.b_2.h, false);
                        int buttonHash = composer.P;
                        p0_2 buttonLocals = composer.m();
                        androidx.compose.ui.Modifier buttonMaterialized = S.a_2.d(composer, buttonModifier);
                        composer.W();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        G.d_2.O(setMeasurePolicy, composer, buttonPolicy);
                        G.d_2.O(setLocals, composer, buttonLocals);
                        if (composer.O_3 || !Intrinsics.areEqual(composer.I(), buttonHash)) {
                            A.k_2.l(buttonHash, composer, buttonHash, setHash);
                        }
                        G.d_2.O(setModifier, composer, buttonMaterialized);
                        // The label is one of two fixed texts, chosen by running on each pass.
                        D.E_2.b(((SpeedRun) runState.getValue()).running ? "\u505c\u6b62" : "\u6d4b\u901f", null,
                                Z.t_2.c, g0.c_2.D(15), null, C0.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 200064, 0, 131026);
                        composer.q(true);
                        composer.q(true);
                        androidx.compose.ui.Modifier chipsModifier = androidx.compose.foundation.layout.b_2.e(modifier, 10, 0.0F, 13);
                        float chipGap = 6;
                        // The chips come from NodeInfoContent kind 2 over urlState, wrapped by
                        // O.f.b with a fixed key; chipGap 6 is used for both gaps.
                        r.c_2.a(chipsModifier, new r.g_2(chipGap), new r.g_2(chipGap), 0, 0, null,
                                O.f.b(1051720887, new NodeInfoContent(2, urlState), composer), composer, 1573302);
                        r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, corner));
                        // total uses the run's own total when it is positive and falls back to the
                        // node-list size otherwise: run total 0 with 8 nodes gives 8, and run
                        // total 5 gives 5 even with 8 nodes.
                        int total = ((SpeedRun) runState.getValue()).total > 0 ? ((SpeedRun) runState.getValue()).total
                                : ((List) tertiaryState.getValue()).size();
                        // Progress is done divided by total in float and is guarded by total > 0,
                        // so no division by zero occurs: done 3 of 12 gives 0.25, and before any
                        // run the bar gets 0.
                        ServiceControl.progressBar(((SpeedRun) runState.getValue()).total > 0
                                ? (float) ((SpeedRun) runState.getValue()).done / ((SpeedRun) runState.getValue()).total
                                : 0.0F, null, 0.0F, 0L, 0L, composer, 0, 30);
                        r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, gap));
                        int seconds;
                        // The settings value is shown only while idle with no run total. Once a
                        // run exists, its own seconds is used, so a later settings edit
                        // does not change this text.
                        if (!((SpeedRun) runState.getValue()).running && ((SpeedRun) runState.getValue()).total <= 0) {
                            seconds = ((Settings) quaternaryState.getValue()).testSeconds;
                        } else {
                            seconds = ((SpeedRun) runState.getValue()).seconds;
                        }
                        // Three cases, checked in order: a running test shows done, total and
                        // seconds per node; a finished one (finishedAt > 0) shows done, total and
                        // elapsed time; anything else previews total and seconds. Elapsed is
                        // (finishedAt - startedAt) / 1000 in long division, so 65 900 ms shows 65
                        // seconds.
                        String summary = ((SpeedRun) runState.getValue()).running
                                ? "\u6b63\u5728\u6d4b\u8bd5 " + ((SpeedRun) runState.getValue()).done + " / " + total
                                + " \u4e2a\u8282\u70b9 \u00b7 \u6bcf\u4e2a\u4e0b\u8f7d " + seconds + " \u79d2"
                                : ((SpeedRun) runState.getValue()).finishedAt > 0L
                                ? "\u6d4b\u8bd5\u5b8c\u6210 \u00b7 " + ((SpeedRun) runState.getValue()).done + " / " + total
                                + " \u4e2a\u8282\u70b9 \u00b7 \u7528\u65f6 "
                                + (((SpeedRun) runState.getValue()).finishedAt - ((SpeedRun) runState.getValue()).startedAt) / 1000
                                + " \u79d2"
                                : "\u5c06\u9010\u4e2a\u901a\u8fc7 " + total
                                + " \u4e2a\u8282\u70b9\u8bbf\u95ee\u8be5\u7f51\u5740 \u00b7 \u6bcf\u4e2a\u4e0b\u8f7d "
                                + seconds + " \u79d2";
                        long summarySize = g0.c_2.D(12);
                        D.E_2.b(summary, null, ThemeColors.textSecondary, summarySize, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
