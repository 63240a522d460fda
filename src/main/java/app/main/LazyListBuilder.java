/*
 * Fills a LazyColumn scope with one interval covering the whole item list. Each call builds a key
 * factory, a content-type factory and a NodeListItem row renderer wrapped in a TrackedLambda. It
 * then appends a single Interval to the scope's IntervalList. The model and three states are
 * handed to NodeListItem in order, where they are read as the selected URI, the latency map and
 * the speed map.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import builder.IntervalList;
import builder.KeyFactory;
import builder.TypeFactory;
import kotlin.Unit;
import coroutines.ItemKeyCounter;
import functions.Function1;
import intervals.ListInterval;
import lambdas.TrackedLambda;
import lazy.ListContentScope;
import runtime.MutableState;
import spans.Interval;
import support.Helpers;
import vectors.ObjectVector;

import java.util.List;

public final class LazyListBuilder implements Function1 {

    public final List items;
    public final MainViewModel model;
    public final MutableState selectedState;
    public final MutableState expandedState;
    public final MutableState searchState;

    public LazyListBuilder(final List items, final MainViewModel model, final MutableState selectedState, final MutableState expandedState, final MutableState searchState) {
        this.items = items;
        this.model = model;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.searchState = searchState;
    }

    @Override
    public final Object invoke(final Object o) {
        final ListContentScope scope = (ListContentScope) o;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        final ItemKeyCounter counter = new ItemKeyCounter(4);
        final List items = this.items;
        final int size = items.size();
        // Key and type factories both capture the same list, so keys and content types are looked
        // up by the same index the row renderer uses.
        final KeyFactory keyFactory = new KeyFactory(counter, 25, items);
        final TypeFactory typeFactory = new TypeFactory(27, items);
        // The row renderer reads the same list by index, so it must not shrink between building
        // the interval and composing its rows.
        final NodeListItem nodeListItem = new NodeListItem(items, this.model, this.selectedState, this.expandedState, this.searchState);
        final TrackedLambda content = new TrackedLambda(-632812321, nodeListItem, true);
        final ListInterval interval = new ListInterval(keyFactory, typeFactory, content);
        final IntervalList intervals = scope.intervals;
        // The factories are built before this check, so a negative size still allocates them
        // before throwing.
        if (size < 0) {
            final String message = Helpers.withNumber("size should be >=0, but was ", size).toString();
            throw new IllegalArgumentException(message);
        }
        // An empty list adds nothing, so the scope keeps no zero-length interval.
        if (size != 0) {
            // The new interval starts where existing ones end: with intervals.size 5 and 3 items,
            // it covers 5 to 7 and the total becomes 8.
            final int start = intervals.size;
            final Interval entry = new Interval(start, size, interval);
            intervals.size += size;
            ((ObjectVector) intervals.entries).append(entry);
        }
        return Unit.INSTANCE;
    }
}
