package r1;

import java.util.List;

// Compat class: R8 name for kotlin.collections.CollectionsKt (V = listOf, W = mutableListOf, both vararg); hands on to it.
public final class l_2 {
    private l_2() {
    }

    public static List V(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static List W(Object[] elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }
}
