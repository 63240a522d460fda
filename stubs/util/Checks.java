package util;

// Compat class: invented name for kotlin.jvm.internal.Intrinsics; hands on to it through E1.Intrinsics.
public final class Checks extends E1.Intrinsics {
    private Checks() {
    }

    public static void notNullParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
