package runtime;

// Compat type: invented name for androidx.compose.runtime.MutableState (see ObservedState.of).
public interface MutableState extends androidx.compose.runtime.MutableState<Object>, ReadableState {
}
