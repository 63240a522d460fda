package w;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

// Compat class: R8 name for RoundedCornerShapeKt (field a = CircleShape, a(dp) = RoundedCornerShape(dp)).
public final class e_2 {
    private e_2() {
    }

    public static final RoundedCornerShape a = RoundedCornerShapeKt.getCircleShape();

    public static RoundedCornerShape a(float size) {
        return bridges.LayoutBridgesKt.roundedCorner(size);
    }
}
