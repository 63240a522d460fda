package G;

// Compat class: R8 name for androidx.compose.runtime.CompositionLocalMap (see runtime.CompositionLocalMap).
public final class p0_2 extends runtime.CompositionLocalMap {
    public p0_2(androidx.compose.runtime.CompositionLocalMap map) {
        super(map);
    }
}
