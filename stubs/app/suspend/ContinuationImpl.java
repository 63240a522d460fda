package app.suspend;

import kotlin.coroutines.Continuation;

// Compat class: invented name for kotlin.coroutines.jvm.internal.SuspendLambda whose body is fetchSubscription
// (= invokeSuspend). Like w1.i_2 it extends SuspendLambda's base ContinuationImpl (the arity is not kept).
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationImpl(int arity, Continuation completion) {
        super(completion);
    }

    public abstract Object fetchSubscription(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return fetchSubscription(result);
    }
}
