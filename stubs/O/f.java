package O;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import lambdas.ComposableBlock;

// Compat class: R8 name for androidx.compose.runtime.internal.ComposableLambdaKt.
public final class f {
    private f() {
    }

    /** rememberComposableLambda(key, true, block) */
    public static a_2 b(int key, Object block, Composer composer) {
        // Tracked is always true, unlike the library's argument.
        return new a_2(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableBlock.adapt(block), composer, 0));
    }
}
