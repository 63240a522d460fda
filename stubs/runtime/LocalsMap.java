package runtime;

// Compat class: invented name for the composer's current CompositionLocalMap (see runtime.CompositionLocalMap).
public final class LocalsMap extends CompositionLocalMap {
    public LocalsMap(androidx.compose.runtime.CompositionLocalMap map) {
        super(map);
    }
}
