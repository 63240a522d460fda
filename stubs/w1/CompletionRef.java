package w1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Compat class: lets a real kotlin.coroutines.Continuation pass where the code types it as u1.d_2; hands every call on.
final class CompletionRef implements u1.d_2<Object> {
    private final Continuation<Object> delegate;

    private CompletionRef(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    static u1.d_2 of(Continuation completion) {
        return completion == null || completion instanceof u1.d_2 ? (u1.d_2) completion : new CompletionRef(completion);
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
