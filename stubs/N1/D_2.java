package N1;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Compat class: R8 name for kotlinx.coroutines.BuildersKt (p = launch$default); hands on to it.
public final class D_2 {
    private D_2() {
    }

    public static Job p(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch$default(scope, context, start, block, mask, null);
    }
}
