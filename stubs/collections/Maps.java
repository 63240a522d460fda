package collections;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import tuples.TrafficSnapshot;

// Compat class: invented name for kotlin.collections.MapsKt (mapOf, linkedMapOf); hands on to it with real kotlin.Pairs.
public final class Maps {
    private Maps() {
    }

    public static Map mapOf(TrafficSnapshot... pairs) {
        return MapsKt.mapOf(toPairs(pairs));
    }

    public static LinkedHashMap linkedMapOf(TrafficSnapshot... pairs) {
        return MapsKt.linkedMapOf(toPairs(pairs));
    }

    public static Map singletonMapOf(TrafficSnapshot pair) {
        return MapsKt.mapOf(pair.toPair());
    }

    private static kotlin.Pair[] toPairs(TrafficSnapshot[] pairs) {
        kotlin.Pair[] result = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = pairs[i].toPair();
        }
        return result;
    }
}
