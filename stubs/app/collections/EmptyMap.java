package app.collections;

import java.util.AbstractMap;
import java.util.Set;

// Compat class: invented name for kotlin.collections.EmptyMap (an internal object, not reachable as a type); an empty
// read-only map that hands its entries on to the real emptyMap().
public final class EmptyMap extends AbstractMap {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Set entrySet() {
        return kotlin.collections.MapsKt.emptyMap().entrySet();
    }
}
