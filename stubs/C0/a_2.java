package C0;

import androidx.compose.ui.graphics.Brush;
import java.util.ArrayList;
import java.util.List;

// Compat class: R8 name for Brush.Companion (q = linearGradient(colors)); hands on to the real Brush.
public final class a_2 {
    private a_2() {
    }

    public static Brush q(List<?> colors) {
        List<Long> packed = new ArrayList<>();
        for (Object color : colors) {
            packed.add(color instanceof Z.t_2 ? ((Z.t_2) color).a : (Long) color);
        }
        return bridges.GraphicsBridgesKt.linearGradient(packed);
    }
}
