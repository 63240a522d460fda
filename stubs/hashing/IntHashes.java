package hashing;

// Compat class: invented name for the R8 int hash outline m.g_2 (value first); hands on to it.
public final class IntHashes {
    private IntHashes() {
    }

    public static int hashInt(int value, int acc, int mul) {
        return m.g_2.a(value, acc, mul);
    }
}
