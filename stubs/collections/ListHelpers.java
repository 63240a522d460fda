package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Compat class: invented name for kotlin.collections.CollectionsKt (listOf, throwIndexOverflow); hands on to it.
public final class ListHelpers {
    private ListHelpers() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
