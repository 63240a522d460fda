package intervals;

import kotlin.jvm.functions.Function1;

// Stand-in: androidx.compose.foundation.lazy.LazyListInterval (internal): key, contentType and item content of an interval.
public final class ListInterval {
    public final Function1 key;
    public final Function1 type;
    public final Object item;

    public ListInterval(Function1 key, Function1 type, Object item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
