package r;

import androidx.compose.foundation.layout.Arrangement;

// Compat class: R8 name for androidx.compose.foundation.layout.Arrangement (a = Start, b = Top, c = Center).
public final class j_2 {
    private j_2() {
    }

    public static final b_2 a = new b_2(Arrangement.INSTANCE.getStart());
    public static final Arrangement.Vertical b = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical c = Arrangement.INSTANCE.getCenter();
}
