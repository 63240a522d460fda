package g0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

// Compat class: R8 grab-bag; D = Int.sp, u = Modifier.clip(shape), j = ComposeUtils.InfoRow.
public final class c_2 {
    private c_2() {
    }

    public static long D(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    public static Modifier u(Modifier modifier, Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    public static void j(String label, String value, Modifier modifier, Composer composer, int changed) {
        app.ui.support.ComposeUtils.InfoRow(label, value, (androidx.compose.ui.Modifier) modifier, (G.p_2) composer, changed);
    }
}
