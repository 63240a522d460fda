package builder;

// Stand-in: androidx.compose.foundation.lazy.layout.MutableIntervalList (internal): the item count and the intervals.
public final class IntervalList {
    public int size;
    public final Object entries = new vectors.ObjectVector();
}
