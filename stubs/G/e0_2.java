package G;

// Compat type: R8 name for androidx.compose.runtime.MutableState (see runtime.ObservedState.of).
public interface e0_2 extends runtime.MutableState {
}
