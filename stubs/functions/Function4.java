package functions;

// Compat type: invented name for kotlin.jvm.functions.Function4 whose implementer takes the second argument
// (the item index) as a Comparable.
public interface Function4 extends kotlin.jvm.functions.Function4 {
    Object invoke(Object p1, Comparable p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, (Comparable) p2, p3, p4);
    }
}
