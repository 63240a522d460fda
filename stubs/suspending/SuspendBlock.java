package suspending;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Compat class: invented name for kotlin.coroutines.jvm.internal.SuspendLambda whose body is showToastIfNeeded
// (= invokeSuspend); extends it.
public abstract class SuspendBlock extends SuspendLambda {
    protected SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object showToastIfNeeded(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return showToastIfNeeded(result);
    }
}
