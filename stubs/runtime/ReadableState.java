package runtime;

// Compat type: invented name for androidx.compose.runtime.State (see ObservedState.of).
public interface ReadableState extends G.Y0_2 {
}
