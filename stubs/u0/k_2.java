package u0;

// Compat type: R8 name for the (ScrollCaptureCandidate) -> Unit callback; h = invoke.
public interface k_2 extends D1.c_2 {
}
