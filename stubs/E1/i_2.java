package E1;

// Compat class: R8 name for kotlin.jvm.internal.Intrinsics; hands on to it through E1.Intrinsics.
public final class i_2 extends Intrinsics {
    private i_2() {
    }

    public static boolean a(Object a, Object b) {
        return areEqual(a, b);
    }

    public static void b(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
