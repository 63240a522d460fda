package r1;

// Compat class: R8 name for kotlin.collections.CollectionsKt (Y = collectionSizeOrDefault(it, 10)); hands on to it.
public final class m_2 {
    private m_2() {
    }

    public static int Y(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
