package z1;

// Compat class: R8 name for kotlin.internal.jdk8.JDK8PlatformImplementations.ReflectSdkVersion: a = android.os.Build.VERSION.SDK_INT
// read by reflection, or null off Android.
public final class a_2 {
    public static final Integer a = find();

    private a_2() {
    }

    private static Integer find() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
