/*
 * Composes one row of the node list for a given index: a clickable rounded card holding a category
 * badge, a name and subtitle column, and a latency label. Invoke merges the caller's change flags
 * with the composer's own checks and skips the body when nothing it depends on changed. Otherwise
 * it reads the node and the three states and builds the subtitle. It remembers a click action and
 * emits nested layout nodes in a fixed open/close order. The row is wrapped in a replaceable
 * group, and the row, badge box and column each open a node that is closed with endGroup(true)
 * after its children.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import layoutcore.BackgroundKt;
import layoutcore.PaddingKt;
import layoutcore.SizeKt;
import app.links.ServiceControl;
import app.subscription.SpeedResult;
import app.ui.support.ComposeUtils;
import app.vpn.ProxyNode;
import builders.GrowableList;
import kotlin.collections.CollectionsKt;
import colors.Palette;
import kotlin.Unit;
import functions.Function0;
import functions.Function4;
import handlers.NodeClickAction;
import kotlin.jvm.internal.Lambda;
import layoutcore.Arrangements;
import layoutcore.BoxPolicies;
import layoutcore.ColumnPolicies;
import layoutcore.ColumnPolicy;
import layoutcore.RowPolicies;
import layoutcore.RowPolicy;
import layoutcore.Spacers;
import layoutcore.Weights;
import androidx.compose.foundation.lazy.LazyItemScope;
import material.Texts;
import measure.LayoutPolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import runtime.ComposeSupport;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import shapes.Corners;
import support.Helpers;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.EmptyModifier;
import androidx.compose.ui.Modifier;
import ui.VerticalAlignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import values.Weight;

import java.util.List;
import java.util.Map;

public final class NodeListItem extends Lambda implements Function4 {

    public final List nodes;
    public final MainViewModel model;
    /**
     * Compared with each node's URI to decide whether the row is the selected one.
     */
    public final MutableState searchQuery;
    /**
     * Maps node URI to a nullable Long latency.
     */
    public final MutableState latencyMap;
    /**
     * Maps node URI to a SpeedResult.
     */
    public final MutableState speedMap;

    public NodeListItem(final List nodes, final MainViewModel model, final MutableState searchQuery, final MutableState latencyMap, final MutableState speedMap) {
        super(4);
        this.nodes = nodes;
        this.model = model;
        this.searchQuery = searchQuery;
        this.latencyMap = latencyMap;
        this.speedMap = speedMap;
    }

    @Override
    public final Object invoke(final Object o, final Comparable comparable, final Object o3, final Object o4) {
        final LazyItemScope itemScope = (LazyItemScope) o;
        final int index = ((Number) comparable).intValue();
        final Composer composer = (Composer) o3;
        final int intValue = ((Number) o4).intValue();
        int n = intValue;
        // When the caller left the scope bits (mask 0x6) empty, the composer decides: 4 if the
        // scope changed, 2 if it is the same.
        if ((intValue & 0x6) == 0) {
            n |= (composer.changed(itemScope) ? 4 : 2);
        }
        // The index gets bits 4 and 5 the same way: 32 if changed, 16 if unchanged.
        if ((intValue & 0x30) == 0x0) {
            n |= (composer.changed(index) ? 32 : 16);
        }
        // The body is skipped only when masking with 0x93 leaves exactly 0x92 (bits 1, 4 and 7
        // set, bit 0 clear) and the composer is skipping. For example, a changed index sets 32
        // instead of 16, bit 4 is clear, and the row is recomposed.
        if ((n & 0x93) != 0x92 || !composer.getSkipping()) {
            final ProxyNode proxyNode = (ProxyNode) this.nodes.get(index);
            composer.startReplaceableGroup(1416949732);
            final boolean areEqual = Intrinsics.areEqual(proxyNode.toUri(), (String) this.searchQuery.getValue());
            // Latency and speed are looked up by URI, and either may be null when nothing was
            // measured for the node.
            final Long latency = (Long) ((Map) this.latencyMap.getValue()).get(proxyNode.toUri());
            final SpeedResult speedResult = (SpeedResult) ((Map) this.speedMap.getValue()).get(proxyNode.toUri());
            final GrowableList parts = new GrowableList(10);
            parts.add(proxyNode.address);
            double bytesPerSec;
            // A positive measured speed takes the second subtitle part. With no result or a speed
            // of zero, the node's extracted code is used if non-empty. Otherwise the subtitle is
            // the address alone.
            if (speedResult != null && (bytesPerSec = speedResult.bytesPerSec) > 0.0) {
                parts.add("实测 ".concat(ServiceControl.formatSpeed(bytesPerSec)));
            }
            else if (proxyNode.extractCode().length() > 0) {
                parts.add(proxyNode.extractCode());
            }
            // The list is made read-only before joining, and parts are joined with " · ", e.g.
            // address and speed become "address · speed".
            parts.checkMutable();
            parts.readOnly = true;
            final String subtitle = CollectionsKt.joinToString(parts.length <= 0 ? GrowableList.EMPTY : parts, " · ", "", "", -1, "...", null);
            final EmptyModifier base = EmptyModifier.INSTANCE;
            final Modifier padded = SizeKt.fillMaxWidth(PaddingKt.padding(base, 16, 4), 1.0F);
            final float dp = 14;
            // The same radius of 14 is used for the card clip and the selection border, so the
            // border follows the card corners.
            final Modifier clipped = ComposeUtils.withShape(padded, Corners.rounded(dp));
            final long cardBackground = Palette.CARD_BACKGROUND;
            final Shape defaultShape = RectangleShapeKt.getRectangleShape();
            // the selected node gets an extra border
            final Modifier rowBase = BackgroundKt.background(clipped, cardBackground, defaultShape)
                    .then(areEqual ? ServiceControl.statusIndicator(base, 2, ThemeColors.primary, Corners.rounded(dp)) : base);
            // Remember block: the click action is rebuilt on first composition or when the model
            // instance or node changes; otherwise the cached one from the slot table is reused.
            composer.startReplaceableGroup(-785554545);
            final MainViewModel model = this.model;
            final boolean invalid = composer.changedInstance(model) | composer.changed(proxyNode);
            Object value = composer.rememberedValue();
            if (invalid || value == ComposerEmpty.INSTANCE) {
                value = new NodeClickAction(model, proxyNode);
                composer.updateRememberedValue(value);
            }
            final Function0 onClick = (Function0) value;
            composer.endGroup(false);
            // Padding is applied after clickable, so taps on the padded area also trigger the
            // click.
            final Modifier rowModifier = PaddingKt.padding(BackgroundKt.clickable(7, onClick, rowBase, null, false), dp, 12);
            final VerticalAlignment rowAlignment = Alignments.rowVertical;
            final RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, rowAlignment, composer, 48);
            final int n3 = composer.compoundKeyHash;
            final CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            final Modifier materializedRow = ComposedModifiers.materialize(composer, rowModifier);
            final NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            // A new layout node is created while inserting; on recomposition the existing node at
            // this position is reused instead.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            // Measure policy, locals, key hash and modifier are written to the current node in
            // this order before its children are emitted.
            ComposeSupport.updateSet(setMeasurePolicy, composer, rowPolicy);
            final NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeSupport.updateSet(setLocals, composer, rowLocals);
            final NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insert or when the remembered value differs from it.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), n3)) {
                Helpers.applyKeyHash(n3, composer, n3, setKeyHash);
            }
            final NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeSupport.updateSet(setModifier, composer, materializedRow);
            // Badge is a 34-size square with corner radius 10; the same 10 is reused as the spacer
            // width after it.
            final Modifier badgeSize = SizeKt.size(base, 34);
            final float dp2 = 10;
            final Modifier badgeModifier = BackgroundKt.background(ComposeUtils.withShape(badgeSize, Corners.rounded(dp2)), ThemeColors.surface, defaultShape);
            final LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxContent, false);
            final int n4 = composer.compoundKeyHash;
            final CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
            final Modifier materializedBox = ComposedModifiers.materialize(composer, badgeModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            ComposeSupport.updateSet(setMeasurePolicy, composer, boxPolicy);
            ComposeSupport.updateSet(setLocals, composer, boxLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), n4)) {
                Helpers.applyKeyHash(n4, composer, n4, setKeyHash);
            }
            ComposeSupport.updateSet(setModifier, composer, materializedBox);
            // The badge shows the node category's label at text size 13 with the strong weight.
            final String badgeText = proxyNode.category().label;
            final long badgeTextSize = ComposeUtils.intToTextUnit(13);
            final androidx.compose.ui.text.font.FontWeight strong = Weight.STRONG;
            Texts.text(badgeText, null, ColorKt.Color(4283782485L), badgeTextSize, null, strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131026);
            // Closes the badge box node so the spacer and column become siblings inside the row.
            composer.endGroup(true);
            Spacers.spacer(composer, SizeKt.width(dp2));
            // The row weight lets the name column take the width left between the badge and the
            // latency label.
            final Modifier columnModifier = Weights.rowWeight();
            final ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnHorizontal, composer, 0);
            final int n5 = composer.compoundKeyHash;
            final CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            final Modifier materializedColumn = ComposedModifiers.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            ComposeSupport.updateSet(setMeasurePolicy, composer, columnPolicy);
            ComposeSupport.updateSet(setLocals, composer, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), n5)) {
                Helpers.applyKeyHash(n5, composer, n5, setKeyHash);
            }
            ComposeSupport.updateSet(setModifier, composer, materializedColumn);
            // The name uses size 14 and the subtitle size 11, stacked in the column.
            final String name = proxyNode.label();
            final long nameSize = ComposeUtils.intToTextUnit(14);
            final androidx.compose.ui.text.font.FontWeight medium = Weight.MEDIUM;
            Texts.text(name, null, ThemeColors.color05, nameSize, null, medium, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064,
                    3120, 120786);
            final long subtitleSize = ComposeUtils.intToTextUnit(11);
            Texts.text(subtitle, null, ThemeColors.textHint, subtitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456,
                    3120, 120818);
            // Closes the column; the latency label that follows is the last child of the row.
            composer.endGroup(true);
            Spacers.spacer(composer, SizeKt.width(8));
            // Both the text and its colour come from the possibly null latency looked up earlier.
            final String latencyText = ServiceControl.formatLatency(latency);
            final long latencySize = ComposeUtils.intToTextUnit(13);
            Texts.text(latencyText, null, ServiceControl.latencyColor(latency), latencySize, null, strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 131026);
            // Closes the row node, then the replaceable group opened before reading the node.
            composer.endGroup(true);
            composer.endGroup(false);
        }
        else {
            // Nothing changed, so the group's stored content is kept as is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
