package q1;

// Compat class: R8 name for kotlin.Pair, whose fields first and second it also carries as d and e.
public final class g_2 extends Pair {
    public final Object d;
    public final Object e;

    public g_2(Object first, Object second) {
        super(first, second);
        this.d = first;
        this.e = second;
    }
}
