package runtime;

// Compat class: holds the composer's current androidx.compose.runtime.CompositionLocalMap; the node updaters
// (G.d_2.O and its invented names) hand the held map to the node.
public class CompositionLocalMap {
    public final androidx.compose.runtime.CompositionLocalMap map;

    public CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap map) {
        this.map = map;
    }
}
