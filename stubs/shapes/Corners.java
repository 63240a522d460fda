package shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;

// Compat class: invented name for RoundedCornerShapeKt.RoundedCornerShape(dp); see w.e_2.
public final class Corners {
    private Corners() {
    }

    public static RoundedCornerShape rounded(float size) {
        return w.e_2.a(size);
    }
}
