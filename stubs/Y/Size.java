package Y;

// Compat class: androidx.compose.ui.geometry.Size read from its packed long (d = width, b = height, c = min dimension).
public final class Size {
    private Size() {
    }

    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }

    public static float c(long size) {
        return Math.min(Math.abs(d(size)), Math.abs(b(size)));
    }
}
