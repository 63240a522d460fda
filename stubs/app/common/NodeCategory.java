package app.common;

import app.tree.InvalidationScheduler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Stand-in: R8-grouped lambda; kind 22 is the invalidation scheduler's end-of-apply callback.
public final class NodeCategory implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public NodeCategory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (kind == 22) {
            ((InvalidationScheduler) target).scheduled = false;
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NodeCategory && ((NodeCategory) other).kind == kind && ((NodeCategory) other).target == target;
    }

    @Override
    public int hashCode() {
        return kind * 31 + System.identityHashCode(target);
    }
}
