package app.collections;

import java.util.List;

// Compat class: invented name for kotlin.collections.EmptyList; INSTANCE is the real one (emptyList()).
public final class EmptyList {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }
}
