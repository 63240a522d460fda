package base;

// Compat class: grab-bag of R8 outlines. Hash members: (acc + v.hashCode()) * mul, as A.k_2 and hashing.HashCodes.
public final class Helpers {
    private Helpers() {
    }

    public static int hashString(int acc, int mul, String value) {
        return A.k_2.c(acc, mul, value);
    }

    public static int hashLong(int acc, int mul, long value) {
        return hashing.HashCodes.mixLong(acc, mul, value);
    }

    /** Outline of Updater.set(hash, setter)'s body (as A.k_2.l). */
    public static void applyCompositeHash(int remembered, G.p_2 composer, int applied, kotlin.jvm.functions.Function2 setter) {
        A.k_2.l(remembered, composer, applied, setter);
    }
}
