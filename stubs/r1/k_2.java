package r1;

import java.util.List;

// Compat class: R8 name for kotlin.collections.CollectionsKt (e0 = firstOrNull, k0 = lastOrNull, i0 = joinToString$default);
// hands on to it.
public final class k_2 {
    private k_2() {
    }

    public static Object e0(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static Object k0(List list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    public static String i0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return collections.CollectionUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
