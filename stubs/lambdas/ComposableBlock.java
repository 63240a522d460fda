package lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Compat class: invented name for a composable lambda (ComposableLambdaImpl); hands on to a real
// ComposableLambda whose block wraps the composer (G.p_2.wrap) before it calls the project's FunctionN.
public class ComposableBlock implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {
    public final ComposableLambda lambda;

    protected ComposableBlock(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    /** composableLambdaInstance(key, tracked, block) */
    protected ComposableBlock(int key, Object block, boolean tracked) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }

    /** The block real Compose calls: the composer argument (second to last) is wrapped first. */
    public static Object adapt(Object block) {
        return block instanceof Adapter ? block : new Adapter(block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((androidx.compose.runtime.Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, (androidx.compose.runtime.Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, (androidx.compose.runtime.Composer) composer, (Integer) changed);
    }

    // One remembered lambda under any number of handles: composer.changed(...) sees no change.
    @Override
    public boolean equals(Object other) {
        return other instanceof ComposableBlock && ((ComposableBlock) other).lambda == lambda;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(lambda);
    }

    static final class Adapter implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
            Function4<Object, Object, Object, Object, Object>, kotlin.jvm.internal.FunctionBase<Object> {
        private final Object block;

        Adapter(Object block) {
            this.block = block;
        }

        // ComposableLambdaImpl casts its block to a function type of the arity it calls, which Kotlin checks
        // through FunctionBase.getArity (else through the first FunctionN the object implements).
        @Override
        public int getArity() {
            return block instanceof kotlin.jvm.internal.FunctionBase ? ((kotlin.jvm.internal.FunctionBase) block).getArity()
                    : block instanceof Function4 ? 4 : block instanceof Function3 ? 3 : 2;
        }

        private static Object wrap(Object composer) {
            return composer instanceof androidx.compose.runtime.Composer
                    ? G.p_2.wrap((androidx.compose.runtime.Composer) composer) : composer;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2) block).invoke(wrap(composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) block).invoke(p1, wrap(composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) block).invoke(p1, p2, wrap(composer), changed);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Adapter && ((Adapter) other).block.equals(block);
        }

        @Override
        public int hashCode() {
            return block.hashCode();
        }
    }
}
