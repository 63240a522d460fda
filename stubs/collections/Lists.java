package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Compat class: invented name for kotlin.collections.CollectionsKt (listOf, mutableListOf); hands on to it.
public final class Lists {
    private Lists() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List mutableListOf(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }
}
