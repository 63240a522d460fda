package m0;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

// Compat class: R8 name for androidx.compose.ui.layout.LayoutCoordinatesKt (c = boundsInRoot); a result carries the Rect
// edges as fields a_3 (left), b (top), c (right), d (bottom).
public final class Q_2 {
    public final float a_3;
    public final float b;
    public final float c;
    public final float d;

    private Q_2(Rect rect) {
        a_3 = rect.getLeft();
        b = rect.getTop();
        c = rect.getRight();
        d = rect.getBottom();
    }

    public static Q_2 c(Object coordinates) {
        return new Q_2(LayoutCoordinatesKt.boundsInRoot((LayoutCoordinates) coordinates));
    }
}
