package lambdas;

import androidx.compose.runtime.Composer;

// Compat class: invented name for androidx.compose.runtime.internal.ComposableLambdaKt.
public final class Lambdas {
    private Lambdas() {
    }

    /** rememberComposableLambda(key, true, block) */
    public static O.a_2 remember(int key, Object block, Composer composer) {
        return O.f.b(key, block, composer);
    }
}
