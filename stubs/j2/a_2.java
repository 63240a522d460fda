package j2;

// Compat class: R8 name for okio's Base64 file class (okio.-Base64, not nameable from Java): a = its standard BASE64 alphabet.
public final class a_2 {
    public static final byte[] a = base64();

    private a_2() {
    }

    private static byte[] base64() {
        try {
            return (byte[]) Class.forName("okio.-Base64").getMethod("getBASE64").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
