package o;

// Stand-in: R8 name for ContextMenuPopupPositionProvider (internal); holds the packed IntOffset.
public final class h_2 {
    public final long offset;

    public h_2(long offset) {
        this.offset = offset;
    }
}
