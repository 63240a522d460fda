package collections;

import java.util.Map;

// Compat class: invented name for kotlin.collections.EmptyMap; INSTANCE is the real one (emptyMap()).
public final class EmptyMapObject {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMapObject() {
    }
}
