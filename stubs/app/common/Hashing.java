package app.common;

// Compat class: invented name for the R8 hash outlines (A.k_2, hashing.HashCodes): (acc + v.hashCode()) * mul.
public final class Hashing {
    private Hashing() {
    }

    public static int hashString(int acc, int mul, String value) {
        return A.k_2.c(acc, mul, value);
    }

    public static int hashBoolean(int acc, int mul, boolean value) {
        return A.k_2.d(acc, mul, value);
    }

    public static int hashLong(int acc, int mul, long value) {
        return hashing.HashCodes.mixLong(acc, mul, value);
    }
}
