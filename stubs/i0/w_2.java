package i0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

// Compat class: R8 name for SuspendingPointerInputFilterKt; a = Modifier.pointerInput(key1, block).
public final class w_2 {
    private w_2() {
    }

    public static Modifier a(Modifier modifier, Object key, kotlin.jvm.functions.Function2 block) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, block);
    }
}
