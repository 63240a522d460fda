package colors;

/** Colour names NodeListItem reads (packed Color longs). */
public final class Palette {
    /** The node row's background: the white of the cards. */
    public static final long CARD_BACKGROUND = androidx.compose.ui.graphics.ColorKt.Color(0xffffffffL);
}
