package layoutcore;

import androidx.compose.foundation.layout.Arrangement;

// Compat class: invented name for androidx.compose.foundation.layout.Arrangement (Start for rows, Top for columns).
public final class Arrangements {
    private Arrangements() {
    }

    public static final Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
}
