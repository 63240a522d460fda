package m;

// Compat class: R8 hash outline with the value first: (acc + Integer.hashCode(value)) * mul.
public final class g_2 {
    private g_2() {
    }

    public static int a(int value, int acc, int mul) {
        return (acc + Integer.hashCode(value)) * mul;
    }
}
