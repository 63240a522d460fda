package u1;

// Compat type: R8 name for kotlin.coroutines.Continuation. Real continuations reach w1.i_2 code wrapped in w1.CompletionRef.
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
