package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

// Compat class: R8 grab-bag of androidx.compose.foundation.layout (a = FlowRow, b = Spacer).
public final class c_2 {
    private c_2() {
    }

    /** FlowRow; a count of 0 or less means no limit and a null overflow means Clip, as the defaults do. */
    public static void a(Modifier modifier, Object horizontalArrangement, Object verticalArrangement, int maxItemsInEachRow,
            int maxLines, FlowRowOverflow overflow, Object content, Composer composer, int changed) {
        FlowLayoutKt.FlowRow(modifier, (Arrangement.Horizontal) b_2.unwrap(horizontalArrangement),
                (Arrangement.Vertical) b_2.unwrap(verticalArrangement),
                maxItemsInEachRow > 0 ? maxItemsInEachRow : Integer.MAX_VALUE, maxLines > 0 ? maxLines : Integer.MAX_VALUE,
                overflow != null ? overflow : FlowRowOverflow.Companion.getClip(), (Function3) content, composer, changed, 0);
    }

    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
