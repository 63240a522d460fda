package S;

import androidx.compose.ui.Alignment;

// Compat class: R8 name for androidx.compose.ui.Alignment.Companion (the fields the code reads).
public final class b_2 {
    private b_2() {
    }

    public static final Alignment d = Alignment.Companion.getTopStart();
    public static final Alignment g = Alignment.Companion.getCenterStart();
    public static final Alignment h = Alignment.Companion.getCenter();
    /**
     * Unlike library's, m and n are wrappers unequal to bare alignments.
     */
    public static final f m = new f(Alignment.Companion.getTop());
    public static final f n = new f(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal o = Alignment.Companion.getStart();
    public static final Alignment.Horizontal p = Alignment.Companion.getCenterHorizontally();
}
