package tuples;

// Compat class: invented name for kotlin.Pair (a key and a value); see q1.Pair.
public final class TrafficSnapshot extends q1.Pair {
    public TrafficSnapshot(Object first, Object second) {
        super(first, second);
    }
}
