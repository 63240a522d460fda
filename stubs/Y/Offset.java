package Y;

// Compat class: androidx.compose.ui.geometry.Offset read from its packed long (d = x, e = y).
public final class Offset {
    private Offset() {
    }

    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >>> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
