package J0;

// Compat class: R8 name for androidx.compose.ui.unit.TextUnit read from its packed long (b = type, c = value).
public final class m_2 {
    private m_2() {
    }

    public static long b(long textUnit) {
        return textUnit & 0xFF00000000L;
    }

    public static float c(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
