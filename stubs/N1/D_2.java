package N1;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Compat class: R8 name for kotlinx.coroutines.BuildersKt (p = launch$default, the default-argument form of launch); hands on to it.
public final class D_2 {
    private D_2() {
    }

    /** launch with Kotlin's default mask: bit 1 takes EmptyCoroutineContext, bit 2 CoroutineStart.DEFAULT. */
    public static Job p(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
