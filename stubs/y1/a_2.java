package y1;

import java.lang.reflect.Method;

// Compat class: R8 name for kotlin.internal.PlatformImplementations.ReflectThrowable: a = Throwable.addSuppressed, or null.
public final class a_2 {
    public static final Method a = find();

    private a_2() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
