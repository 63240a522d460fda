package shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;

// Compat class: invented name for RoundedCornerShapeKt.RoundedCornerShape(dp); see w.e_2.
public final class Rounded {
    private Rounded() {
    }

    public static RoundedCornerShape corners(float size) {
        return w.e_2.a(size);
    }
}
