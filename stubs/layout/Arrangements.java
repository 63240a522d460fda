package layout;

import androidx.compose.foundation.layout.Arrangement;

// Compat class: invented name for androidx.compose.foundation.layout.Arrangement (START, TOP).
public final class Arrangements {
    private Arrangements() {
    }

    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
}
