package app.ui.common;

/** Small value helpers ComposeUtils calls. */
public final class CommonHelpers {
    /** Offset.round(): the packed float Offset as a packed IntOffset. */
    public static long wrapValue(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >>> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
