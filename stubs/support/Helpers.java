package support;

// Compat class: grab-bag of R8 outlines.
public final class Helpers {
    private Helpers() {
    }

    /** Outline of Updater.set(hash, setter)'s body (as A.k_2.l). */
    public static void applyKeyHash(int remembered, G.p_2 composer, int applied, kotlin.jvm.functions.Function2 setter) {
        A.k_2.l(remembered, composer, applied, setter);
    }

    /** new StringBuilder(text).append(number) */
    public static StringBuilder withNumber(String text, int number) {
        return new StringBuilder(text).append(number);
    }
}
