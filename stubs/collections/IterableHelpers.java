package collections;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

// Compat class: invented name for kotlin.collections.CollectionsKt (toList, sortedWith); hands on to it.
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
