package app.runtime;

// Compat class: invented name for kotlin.jvm.internal.Intrinsics; hands on to it through E1.Intrinsics.
public final class Checks extends E1.Intrinsics {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccessException(name);
    }
}
