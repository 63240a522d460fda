package lazy;

// Stand-in: the LazyColumn content receiver (LazyListIntervalContent, internal in foundation) with its interval list.
public final class ListContentScope {
    public final builder.IntervalList intervals = new builder.IntervalList();
}
