package G;

// Compat type: R8 name for androidx.compose.runtime.State; real states reach the project through runtime.ObservedState.of.
public interface Y0_2 extends androidx.compose.runtime.State<Object> {
}
