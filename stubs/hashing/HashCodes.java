package hashing;

// Compat class: invented name for the R8 hash outlines (A.k_2, m.g_2): (acc + v.hashCode()) * mul.
public final class HashCodes {
    private HashCodes() {
    }

    public static int mixLong(int acc, int mul, long value) {
        return (acc + Long.hashCode(value)) * mul;
    }

    public static int mixString(int acc, int mul, String value) {
        return A.k_2.c(acc, mul, value);
    }
}
