/*
 * Composes the speed-test screen: it collects the run, node, speed and settings flows as state,
 * builds a control card and a results card, and ends with a bottom spacer. The results shown are
 * those of the current run when it has any, otherwise the stored speed values; only results whose
 * key matches a current node's toUri are kept, then sorted, and their largest speed becomes the
 * bar scale for ResultsPanel. Actions are remembered and rebuilt only when their inputs change,
 * and the restart scope re-runs the panel with the same arguments.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import app.links.ServiceControl;
import app.subscription.SpeedResult;
import app.vpn.ProxyNode;

import ambient.AmbientService;
import base.Helpers;
import kotlin.collections.CollectionsKt;
import core.Tuple2;
import functions.Fn0;
import functions.Fn1;
import helpers.ComposeHelpers;
import lambdas.ComposableBlock;
import lambdas.Lambdas;
import layout.Arrangements;
import layout.ColumnPolicy;
import layout.Columns;
import layout.Spacers;
import platform.Locals;
import platform.SortAdapter;
import runtime.ComposeOps;
import runtime.LocalsMap;
import runtime.ObservedState;
import runtime.ReadableState;
import runtime.RestartScope;
import runtime.Sentinels;
import runtime.UiComposer;
import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifiers;
import androidx.compose.ui.Modifier;
import uinode.NodeFactory;
import uinode.NodeSetter;
import uinode.NodeSetters;
import uinode.UiNode;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** 网址测速面板。 */
public abstract class SpeedTestScreen {
    /**
     * Label and address pairs, with the label first in each Tuple2.
     */
    public static final List presets = CollectionsKt.listOf(new Tuple2[]{new Tuple2("Google", "https://www.google.com"),
            new Tuple2("YouTube", "https://www.youtube.com"), new Tuple2("GitHub", "https://github.com"),
            new Tuple2("Netflix", "https://www.netflix.com"),
            new Tuple2("10MB 文件", "https://speed.cloudflare.com/__down?bytes=10000000")});

    static {
        Object fillWidth = androidx.compose.foundation.layout.c_2.a;
    }

    /**
     * vm supplies the flows and actions; connectFastest goes unchanged into ResultsPanel for the
     * connect button.
     */
    public static final void SpeedTestPanel(MainViewModel vm, Fn1 connectFastest, UiComposer composer, int $changed) {
        Intrinsics.checkNotNullParameter(connectFastest, "connectFastest");
        composer.startRestartGroup(-260145950);
        int $dirty = $changed;
        // Bits 6 describe vm and bits 48 describe connectFastest; when the caller gives no answer,
        // 4 or 32 records a changed instance and 2 or 16 an unchanged one.
        if (($changed & 6) == 0) {
            $dirty |= composer.changedInstance(vm) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changedInstance(connectFastest) ? 32 : 16;
        }
        // The body is skipped only when both arguments are known unchanged and the composer allows
        // skipping.
        if (($dirty & 19) != 18 || !composer.isSkipping()) {
            ObservedState testResults$delegate = ComposeOps.collectAsState(vm.getSpeedRun(), composer);
            ObservedState subs$delegate = ComposeOps.collectAsState(vm.getNodes(), composer);
            ReadableState pingStates$delegate = ComposeOps.collectAsState(vm.getSpeeds(), composer);
            ObservedState settings$delegate = ComposeOps.collectAsState(vm.getSettings(), composer);
            Object[] inputs = new Object[0];
            composer.startGroup(-2087079174);
            boolean resultsChanged = composer.changed(testResults$delegate);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Sentinels.EMPTY;
            // The initial value for canStart is remembered and rebuilt only when the run state
            // object changes.
            if (resultsChanged || rememberedValue == empty) {
                rememberedValue = new SettingsActions(testResults$delegate, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            Fn0 initial = (Fn0) rememberedValue;
            composer.end(false);
            ObservedState canStart = (ObservedState) ComposeHelpers.rememberSaved(inputs, null, initial, composer, 0, 6);
            AmbientService density = (AmbientService) composer.consume(Locals.AMBIENT_SERVICE);
            composer.startGroup(-2087075225);
            // The start action depends on the ambient service, vm and canStart, so a change in any
            // of them rebuilds it.
            boolean changed = composer.changedInstance(density) | composer.changedInstance(vm) | composer.changed(canStart);
            Object rememberedStart = composer.rememberedValue();
            if (changed || rememberedStart == empty) {
                rememberedStart = new StartAction(density, vm, canStart);
                composer.updateRememberedValue(rememberedStart);
            }
            Fn0 startAction = (Fn0) rememberedStart;
            composer.end(false);
            Modifier scrollModifier = ComposeHelpers.verticalScroll(androidx.compose.foundation.layout.c_2.b, ComposeHelpers.rememberScroll(composer));
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int hash = composer.compoundHash;
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = Modifiers.materialize(composer, scrollModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeOps.update(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            ComposeOps.update(NodeSetters.SET_LOCALS, composer, locals);
            NodeSetter setHash = NodeSetters.SET_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                Helpers.applyCompositeHash(hash, composer, hash, setHash);
            }
            ComposeOps.update(NodeSetters.SET_MODIFIER, composer, materialized);
            ComposableBlock headerIcon = ListIcons.icon;
            composer.startGroup(-1600667958);
            boolean vmChanged = composer.changedInstance(vm);
            Object rememberedHeader = composer.rememberedValue();
            if (vmChanged || rememberedHeader == empty) {
                rememberedHeader = new SpeedActions(vm, 4);
                composer.updateRememberedValue(rememberedHeader);
            }
            Fn0 headerAction = (Fn0) rememberedHeader;
            composer.end(false);
            ServiceControl.sectionHeader("网址测速", headerIcon, headerAction, composer, 54);
            // Control card, built from the run, vm, start action, canStart, nodes and settings.
            ServiceControl.card(null, 0.0f, null, Lambdas.remember(547801276, new ProxyStatusCard(testResults$delegate, vm, startAction, canStart, subs$delegate, settings$delegate), composer), composer, 3072, 7);
            // 本轮已有结果时用本轮结果，否则用历史结果
            Iterable source = !((SpeedRun) testResults$delegate.getValue()).results.isEmpty()
                    ? ((SpeedRun) testResults$delegate.getValue()).results
                    : CollectionsKt.toList((Iterable) ((Map) pingStates$delegate.getValue()).values());
            // Keeps only results whose key equals the toUri of some node in the current list, so
            // results for removed nodes disappear.
            ArrayList filtered = new ArrayList<>();
            for (Object element : source) {
                SpeedResult result = (SpeedResult) element;
                List nodes = (List) subs$delegate.getValue();
                // An empty node list drops every result, which leaves the results card with just
                // its hint and a disabled button.
                if (nodes != null && nodes.isEmpty()) {
                    continue;
                }
                Iterator nodeIterator = nodes.iterator();
                while (nodeIterator.hasNext()) {
                    if (Intrinsics.areEqual(((ProxyNode) nodeIterator.next()).toUri(), result.key)) {
                        filtered.add(element);
                        break;
                    }
                }
            }
            NodeComparator nodeComparator = new NodeComparator(1);
            // Sorting happens here, so ResultsPanel can number rows in order and take the first
            // usable entry as fastest.
            List sorted = CollectionsKt.sortedWith(filtered, new SortAdapter(nodeComparator, 3));
            Iterator sortedIterator = sorted.iterator();
            // Largest bytesPerSec among the sorted results; example: speeds of 3,000,000 and
            // 1,000,000 give 3,000,000.
            Double max3 = null;
            if (sortedIterator.hasNext()) {
                double max = ((SpeedResult) sortedIterator.next()).bytesPerSec;
                while (sortedIterator.hasNext()) {
                    max = Math.max(max, ((SpeedResult) sortedIterator.next()).bytesPerSec);
                }
                max3 = max;
            }
            double maxSeconds = max3 != null ? max3.doubleValue() : 0.0d;
            // An empty list, all-zero speeds or NaN fall back to 1.0, so the bar division never
            // uses zero.
            if (!(maxSeconds > 0.0d)) {
                maxSeconds = 1.0d;
            }
            // The node list and the run state are passed as ResultsPanel's pingStates and
            // chosenState.
            ServiceControl.card(null, 0.0f, null, Lambdas.remember(671339749, new ResultsPanel(sorted, connectFastest, subs$delegate, maxSeconds, testResults$delegate), composer), composer, 3072, 7);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.b(EmptyModifier.INSTANCE, 16));
            composer.end(true);
        } else {
            composer.skipGroup();
        }
        // When a restart scope exists, it re-invokes the panel with the same vm, callback and
        // original flags.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TextSectionWrapper($changed, 1, vm, connectFastest);
        }
    }
}
