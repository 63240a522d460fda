package core;

// Compat class: invented name for kotlin.Pair; see q1.Pair.
public final class Tuple2 extends q1.Pair {
    public Tuple2(Object first, Object second) {
        super(first, second);
    }
}
