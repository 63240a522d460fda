package G1;

import java.util.List;

// Compat class: R8 grab-bag: E = kotlin.collections.CollectionsKt.listOf(T), L = kotlin.math.MathKt.roundToInt(Float); hands on to them.
public final class a_2 {
    private a_2() {
    }

    public static List E(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static int L(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
