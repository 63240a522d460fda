package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Compat class: invented name for kotlin.coroutines.jvm.internal.SuspendLambda whose body is showToastIfNeeded
// (= invokeSuspend). Like w1.i_2 it extends SuspendLambda's base ContinuationImpl (the arity is not kept).
public abstract class SuspendBlock extends ContinuationImpl {
    protected SuspendBlock(int arity, Continuation completion) {
        super(completion);
    }

    public abstract Object showToastIfNeeded(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return showToastIfNeeded(result);
    }
}
