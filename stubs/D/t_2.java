package D;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Compat class: R8 name for androidx.compose.material3.ProgressIndicatorKt; a = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap).
public final class t_2 {
    private t_2() {
    }

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed) {
        bridges.GraphicsBridgesKt.circularProgress(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed);
    }
}
