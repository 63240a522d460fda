package ui;

import androidx.compose.ui.Alignment;

// Compat class: invented name for androidx.compose.ui.Alignment.Companion (the fields the code reads).
public final class Alignments {
    private Alignments() {
    }

    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final VerticalAlign BOTTOM = new VerticalAlign(Alignment.Companion.getBottom());
    public static final Alignment BOX_START = Alignment.Companion.getTopStart();
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final VerticalAlignment rowVertical = new VerticalAlignment(Alignment.Companion.getCenterVertically());
    public static final Alignment boxContent = Alignment.Companion.getCenter();
    public static final Alignment.Horizontal columnHorizontal = Alignment.Companion.getStart();
}
