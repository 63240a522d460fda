/*
 * Draws the ranked speed-test results inside a card column: a header row, a divider, then either a
 * hint when the list is empty or one row per result, and last a button that connects through the
 * fastest usable result. Each row finds its node by matching toUri against the result key, then
 * shows index, label, address, an optional relative bar, latency and speed. The button is enabled
 * only while the run state is not running and a usable result exists. Its click action is
 * remembered and rebuilt only when that best result or the callback changes.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.links.ServiceControl;
import app.subscription.SpeedResult;
import app.ui.support.ComposeUtils;
import app.vpn.ProxyNode;

import base.Helpers;
import kotlin.collections.CollectionsKt;
import functions.Fn0;
import functions.Fn1;
import functions.Fn3;
import graphics.BaseColors;
import androidx.compose.ui.graphics.ColorKt;
import helpers.ComposeHelpers;
import layout.Arrangements;
import layout.Boxes;
import androidx.compose.foundation.layout.ColumnScope;
import layout.ColumnPolicy;
import layout.Columns;
import layout.RowPolicy;
import layout.Rows;
import layout.Spacers;
import layout.Weights;
import material.Labels;
import measure.LayoutPolicy;
import runtime.ComposeOps;
import runtime.LocalsMap;
import runtime.ObservedState;
import runtime.ReadableState;
import runtime.Sentinels;
import runtime.UiComposer;
import shapes.Rounded;
import style.FontWeights;
import style.ShapeSpec;
import text.AlignValue;
import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifiers;
import androidx.compose.ui.Modifier;
import ui.VerticalAlign;
import uinode.NodeFactory;
import uinode.NodeSetter;
import uinode.NodeSetters;
import uinode.UiNode;

import java.util.Iterator;
import java.util.List;

/** 结果排行主体（满宽；始终出头部）。 */
public final class ResultsPanel implements Fn3 {
    /**
     * Results in display order; rows are numbered from 1 in this order, and the button takes the
     * first usable entry, so the caller must pass them already ranked.
     */
    public final List items;
    /**
     * Callback handed to the remembered click action together with the chosen best result.
     */
    public final Fn1 onConnectFastest;
    /**
     * Read as a list of ProxyNode; a row's label and address come from the first node whose toUri
     * equals the result key.
     */
    public final ObservedState pingStates;
    /**
     * Divisor for each row's bar fraction; SpeedTestScreen passes the largest bytesPerSec in the
     * list, or 1.0 when none is positive.
     */
    public final double maxSeconds;
    /**
     * Read as a SpeedRun; its running flag disables the connect button while a test is in
     * progress.
     */
    public final ObservedState chosenState;

    public ResultsPanel(List items, Fn1 onConnectFastest, ObservedState pingStates, double maxSeconds, ObservedState chosenState) {
        this.items = items;
        this.onConnectFastest = onConnectFastest;
        this.pingStates = pingStates;
        this.maxSeconds = maxSeconds;
        this.chosenState = chosenState;
    }

    @Override
    public final Object invoke(Object $this$Card, Object it, Object i) {
        ColumnScope scope = (ColumnScope) $this$Card;
        UiComposer composer = (UiComposer) it;
        int flags = ((Number) i).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // Skips the body only when the flags report nothing changed and the composer allows
        // skipping; otherwise every node below is emitted again.
        if ((flags & 17) == 16 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            EmptyModifier root = EmptyModifier.INSTANCE;
            Modifier headerPadding = androidx.compose.foundation.layout.b_2.e(root, 0.0f, 8, 7);
            VerticalAlign bottom = Alignments.BOTTOM;
            // Same row policy as each result row, so header and rows align their cells the same
            // way.
            RowPolicy headerPolicy = Rows.measurePolicy(Arrangements.START, bottom, composer, 48);
            int hash = composer.compoundHash;
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = Modifiers.materialize(composer, headerPadding);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            // Node pattern repeated for every container here: on first composition a node is
            // created, later compositions reuse it, and the four setters then apply policy,
            // locals, hash and modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeOps.update(setMeasurePolicy, composer, headerPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeOps.update(setLocals, composer, locals);
            NodeSetter setHash = NodeSetters.SET_HASH;
            // The hash setter runs only when inserting or when the remembered value differs from
            // the current compound hash, avoiding a redundant update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                Helpers.applyCompositeHash(hash, composer, hash, setHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeOps.update(setModifier, composer, materialized);
            long headerSize = ComposeUtils.intToTextUnit(12);
            long muted = ThemeColors.textHint;
            // The values 22, 56 and 86 are reused for the matching cells in each result row, which
            // keeps header and row columns in step.
            float indexWidth = 22;
            Labels.text("#", androidx.compose.foundation.layout.c_2.i(indexWidth), muted, headerSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
            long nodeHeaderSize = ComposeUtils.intToTextUnit(12);
            Labels.text("节点", Weights.fill(), muted, nodeHeaderSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
            long latencyHeaderSize = ComposeUtils.intToTextUnit(12);
            float latencyWidth = 56;
            Labels.text("延迟", androidx.compose.foundation.layout.c_2.i(latencyWidth), muted, latencyHeaderSize, null, null, null, 0L, null, new AlignValue(6), 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 130544);
            long speedHeaderSize = ComposeUtils.intToTextUnit(12);
            long accent = ThemeColors.primary;
            FontWeights bold = FontWeights.BOLD;
            float speedWidth = 86;
            Labels.text("速度", androidx.compose.foundation.layout.c_2.i(speedWidth), accent, speedHeaderSize, null, bold, null, 0L, null, new AlignValue(6), 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 130512);
            // Closes the header row node opened above; every startNode here is paired with an
            // end(true).
            composer.end(true);
            Modifier fullWidth = androidx.compose.foundation.layout.c_2.a(root, 1.0f);
            float dividerHeight = 1;
            Modifier divider = androidx.compose.foundation.layout.c_2.b(fullWidth, dividerHeight);
            long dividerColor = ThemeColors.divider;
            ShapeSpec rectangle = ShapeSpec.RECTANGLE;
            Boxes.box(androidx.compose.foundation.a_2.b(divider, dividerColor, rectangle), composer, 6);
            // The hint sits in its own group, so the slot structure stays the same whether or not
            // the hint appears.
            composer.startGroup(786552186);
            List results = this.items;
            // An empty list still shows the header and divider; only the hint is added, and the
            // connect button stays disabled because no best result exists.
            if (results.isEmpty()) {
                long hintSize = ComposeUtils.intToTextUnit(13);
                Modifier hintPadding = androidx.compose.foundation.layout.b_2.c(root, 0.0f, 18, 1);
                Labels.text("还没有结果。输入网址后点击「测速」，会依次通过每个节点访问并下载。", hintPadding, muted, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
            }
            composer.end(false);
            composer.startGroup(786560508);
            Iterator resultIterator = results.iterator();
            int index = 0;
            while (resultIterator.hasNext()) {
                Object next = resultIterator.next();
                // Position is the 1-based number shown in the first column: the first result shows
                // 1.
                int position = index + 1;
                // The index only turns negative after int overflow, which is reported instead of
                // showing a wrong number.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SpeedResult result = (SpeedResult) next;
                // Linear search over the node list for each result; when no node matches, node
                // stays null and the row shows "?" with an empty address.
                Iterator nodeIterator = ((List) this.pingStates.getValue()).iterator();
                Object match = null;
                while (nodeIterator.hasNext()) {
                    Object candidate = nodeIterator.next();
                    if (Intrinsics.areEqual(((ProxyNode) candidate).toUri(), result.key)) {
                        match = candidate;
                        break;
                    }
                }
                ProxyNode node = (ProxyNode) match;
                // A negative latency marks a failed result: it then gets no bar, the failure
                // latency value and the timeout text in the error color.
                boolean ok = result.latencyMs >= 0L;
                Modifier rowPadding = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.a(root, 1.0f), 0.0f, 10, 1);
                RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.START, bottom, composer, 48);
                int rowHash = composer.compoundHash;
                LocalsMap rowLocals = composer.currentLocals();
                Modifier rowMaterialized = Modifiers.materialize(composer, rowPadding);
                UiNode.COMPANION.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeOps.update(setMeasurePolicy, composer, rowPolicy);
                ComposeOps.update(setLocals, composer, rowLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) {
                    Helpers.applyCompositeHash(rowHash, composer, rowHash, setHash);
                }
                ComposeOps.update(setModifier, composer, rowMaterialized);
                String indexText = String.valueOf(position);
                long indexSize = ComposeUtils.intToTextUnit(13);
                long indexColor = ThemeColors.textHint;
                FontWeights weight = FontWeights.SEMIBOLD;
                Labels.text(indexText, androidx.compose.foundation.layout.c_2.i(indexWidth), indexColor, indexSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
                // The middle column takes the remaining row width, holding label, address and bar.
                Modifier weighted = Weights.fill();
                ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                int columnHash = composer.compoundHash;
                LocalsMap columnLocals = composer.currentLocals();
                Modifier columnMaterialized = Modifiers.materialize(composer, weighted);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeOps.update(setMeasurePolicy, composer, columnPolicy);
                ComposeOps.update(setLocals, composer, columnLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                    Helpers.applyCompositeHash(columnHash, composer, columnHash, setHash);
                }
                ComposeOps.update(setModifier, composer, columnMaterialized);
                String label = node != null ? node.label() : null;
                if (label == null) {
                    label = "?";
                }
                long labelSize = ComposeUtils.intToTextUnit(13);
                Labels.text(label, null, ThemeColors.textPrimary, labelSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
                String address = node != null ? node.address : null;
                if (address == null) {
                    address = "";
                }
                long addressSize = ComposeUtils.intToTextUnit(10);
                Labels.text(address, null, ThemeColors.textSecondary, addressSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3456, 3072, 122866);
                // Wraps the optional bar in a group so rows with and without a bar keep a
                // consistent slot layout.
                composer.startGroup(-101614800);
                double bps = result.bytesPerSec;
                // The bar appears only for a successful result with a positive speed, so a
                // zero-speed success shows text only.
                if (ok && bps > 0.0d) {
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(root, 3));
                    Modifier barWidth = androidx.compose.foundation.layout.c_2.a(root, 0.85f);
                    LayoutPolicy boxPolicy = Boxes.measurePolicy(Alignments.BOX_START, false);
                    int boxHash = composer.compoundHash;
                    LocalsMap boxLocals = composer.currentLocals();
                    Modifier boxMaterialized = Modifiers.materialize(composer, barWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeOps.update(setMeasurePolicy, composer, boxPolicy);
                    ComposeOps.update(setLocals, composer, boxLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxHash))) {
                        Helpers.applyCompositeHash(boxHash, composer, boxHash, setHash);
                    }
                    ComposeOps.update(setModifier, composer, boxMaterialized);
                    // 进度条长度按本节点速度占最大速度的比例，最少 3%
                    ServiceControl.progressBar(ComposeHelpers.atLeast((float) (bps / this.maxSeconds), 0.03f), null, 4, 0L, BaseColors.BAR, composer, 24960, 10);
                    composer.end(true);
                }
                // Closes the bar group first, then the column node, in reverse of the order they
                // were opened.
                composer.end(false);
                composer.end(true);
                // Starts at -1 and is replaced by the real latency only when ok, so formatting and
                // color both treat a failed row the same way.
                long shownLatency = -1L;
                long latency = result.latencyMs;
                String latencyText = ServiceControl.formatLatency(ok ? latency : -1L);
                long latencySize = ComposeUtils.intToTextUnit(13);
                if (ok) {
                    shownLatency = latency;
                }
                long latencyColor = ServiceControl.latencyColor(shownLatency);
                Labels.text(latencyText, androidx.compose.foundation.layout.c_2.i(latencyWidth), latencyColor, latencySize, null, null, null, 0L, null, new AlignValue(6), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544);
                // The speed text is formatted only for successful rows; failed rows show the
                // timeout label instead of a number.
                String speedText = ok ? ServiceControl.formatSpeed(bps) : "超时";
                long speedSize = ComposeUtils.intToTextUnit(13);
                long speedColor = ok ? ThemeColors.primary : ThemeColors.error;
                Labels.text(speedText, androidx.compose.foundation.layout.c_2.i(speedWidth), speedColor, speedSize, null, weight, null, 0L, null, new AlignValue(6), 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130512);
                // Closes the result row node before the divider, so the divider sits below the row
                // rather than inside it.
                composer.end(true);
                // A divider follows every row, including the last, directly above the button
                // spacer.
                Boxes.box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a(root, 1.0f), dividerHeight), ThemeColors.divider, rectangle), composer, 6);
                index = position;
            }
            composer.end(false);
            // 14 serves both as the gap above the button and as its corner radius.
            float buttonCorner = 14;
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(root, buttonCorner));
            // 列表已排序，第一个有延迟且有速度的就是最快节点
            SpeedResult best = null;
            // Scans from the front and stops at the first result with non-negative latency and
            // positive speed; if none qualifies, best stays null and the button is disabled.
            for (Object item : results) {
                SpeedResult candidate = (SpeedResult) item;
                if (candidate.latencyMs >= 0L && candidate.bytesPerSec > 0.0d) {
                    best = candidate;
                    break;
                }
            }
            Modifier buttonShape = ComposeUtils.withShape(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a(root, 1.0f), 48), Rounded.corners(buttonCorner));
            ReadableState runState = this.chosenState;
            // Uses the primary color only under the same condition as enabled, so the look and the
            // clickability always agree.
            Modifier buttonBackground = androidx.compose.foundation.a_2.b(buttonShape, (best != null && !((SpeedRun) runState.getValue()).running) ? ThemeColors.primary : ColorKt.Color(4290366706L), rectangle);
            boolean enabled = best != null && !((SpeedRun) runState.getValue()).running;
            composer.startGroup(786624482);
            // Either a new best result or a new callback forces a fresh click action; otherwise
            // the remembered one is reused across recompositions.
            boolean bestChanged = composer.changed(best);
            Fn1 connect = this.onConnectFastest;
            boolean changed = bestChanged | composer.changed(connect);
            Object rememberedValue = composer.rememberedValue();
            // The empty sentinel means nothing was remembered yet, which happens on the first
            // composition.
            if (changed || rememberedValue == Sentinels.EMPTY) {
                rememberedValue = new StateUpdateAction(best, 2, connect);
                composer.updateRememberedValue(rememberedValue);
            }
            Fn0 onClick = (Fn0) rememberedValue;
            composer.end(false);
            Modifier fastestModifier = androidx.compose.foundation.a_2.d(6, onClick, buttonBackground, null, enabled);
            LayoutPolicy centerPolicy = Boxes.measurePolicy(Alignments.CENTER, false);
            int buttonHash = composer.compoundHash;
            LocalsMap buttonLocals = composer.currentLocals();
            Modifier buttonMaterialized = Modifiers.materialize(composer, fastestModifier);
            UiNode.COMPANION.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeOps.update(setMeasurePolicy, composer, centerPolicy);
            ComposeOps.update(setLocals, composer, buttonLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(buttonHash))) {
                Helpers.applyCompositeHash(buttonHash, composer, buttonHash, setHash);
            }
            ComposeOps.update(setModifier, composer, buttonMaterialized);
            Labels.text("用最快节点连接", null, BaseColors.BUTTON_TEXT, ComposeUtils.intToTextUnit(15), null, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            // Closes the button node; the function then returns Unit whether it emitted or
            // skipped.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
