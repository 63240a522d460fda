package w1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Compat class: R8 name for kotlin.coroutines.jvm.internal.SuspendLambda (i = create, k = invokeSuspend). It extends
// SuspendLambda's own base ContinuationImpl, because SuspendLambda's typed kotlin.Function clashes in Java with the raw
// function interfaces the subclasses implement; launch needs only the BaseContinuationImpl create/invokeSuspend pair.
public abstract class i_2 extends ContinuationImpl implements u1.d_2<Object> {
    /**
     * Unlike SuspendLambda, which keeps arity as the lambda's arity, this stub ignores it.
     */
    protected i_2(int arity, u1.d_2 completion) {
        super(completion);
    }

    public abstract u1.d_2 i(Object value, u1.d_2 completion);

    public abstract Object k(Object result);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return i(value, CompletionRef.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return k(result);
    }
}
