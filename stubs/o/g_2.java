package o;

// Stand-in: R8 name for the private ContextMenuKey (a pointerInput key).
public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
