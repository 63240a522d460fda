package r1;

// Compat class: R8 name for kotlin.collections.MapsKt (mapCapacity); hands on to it.
public final class v_2 {
    private v_2() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
