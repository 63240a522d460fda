package collections;

import java.util.List;

// Compat class: invented name for kotlin.collections.EmptyList; EMPTY is the real one (emptyList()).
public final class EmptyLists {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
