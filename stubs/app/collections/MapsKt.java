package app.collections;

// Compat class: invented name for kotlin.collections.MapsKt (mapCapacity); hands on to it.
public final class MapsKt {
    private MapsKt() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
