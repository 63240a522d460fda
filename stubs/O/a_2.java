package O;

import androidx.compose.runtime.internal.ComposableLambda;

// Compat class: R8 name for ComposableLambdaImpl (see lambdas.ComposableBlock); g(composer, changed) invokes it.
public class a_2 extends lambdas.ComposableBlock {
    public a_2(ComposableLambda lambda) {
        super(lambda);
    }

    /** ComposableLambdaImpl(key, tracked, block), in the argument order the code calls it. */
    public a_2(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }

    public final Object g(androidx.compose.runtime.Composer composer, int changed) {
        return lambda.invoke(composer, changed);
    }
}
