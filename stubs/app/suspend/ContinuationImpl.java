package app.suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Compat class: invented name for kotlin.coroutines.jvm.internal.SuspendLambda whose body is fetchSubscription
// (= invokeSuspend); extends it.
public abstract class ContinuationImpl extends SuspendLambda {
    protected ContinuationImpl(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object fetchSubscription(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return fetchSubscription(result);
    }
}
