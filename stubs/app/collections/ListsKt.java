package app.collections;

import java.util.List;

// Compat class: invented name for kotlin.collections.CollectionsKt (first, firstOrNull); hands on to it.
public final class ListsKt {
    private ListsKt() {
    }

    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static Object firstOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
