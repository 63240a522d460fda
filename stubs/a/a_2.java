package a;

import java.io.Closeable;

// Compat class: R8 grab-bag. Kotlin-stdlib members: S = kotlin.ResultKt.throwOnFailure, j = kotlin.io.CloseableKt.closeFinally,
// r = kotlin.ResultKt.createFailure (all through app.result.ResultKt). Compose members below.
public final class a_2 {
    private a_2() {
    }

    public static void S(Object result) {
        app.result.ResultKt.throwIfFailure(result);
    }

    public static void j(Closeable closeable, Throwable cause) {
        app.result.ResultKt.closeFinally(closeable, cause);
    }

    /**
     * Boxes the exception in q1.Failure, not the Result.Failure that Kotlin's createFailure makes;
     * S checks for that box before handing on to throwOnFailure.
     */
    public static Object r(Throwable exception) {
        return app.result.ResultKt.failure(exception);
    }

    // Compose members: L = rememberScrollState(), W = Modifier.verticalScroll(state), b = LazySaveableStateHolderProvider,
    // d / Offset = androidx.compose.ui.geometry.Offset(x, y) packed.
    public static androidx.compose.foundation.ScrollState L(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static androidx.compose.ui.Modifier W(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return bridges.LayoutBridgesKt.layoutVerticalScroll(modifier, state);
    }

    public static void b(Object content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt.LazySaveableStateHolderProvider(
                (kotlin.jvm.functions.Function3) content, composer, changed);
    }

    public static long d(float x, float y) {
        return androidx.compose.ui.geometry.OffsetKt.Offset(x, y);
    }

    public static long Offset(float x, float y) {
        return d(x, y);
    }
}
