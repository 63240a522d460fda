package app.collections;

// Compat class: invented name for kotlin.collections.CollectionsKt (collectionSizeOrDefault); hands on to it.
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static int collectionSize(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
