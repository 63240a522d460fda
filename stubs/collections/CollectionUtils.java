package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Compat class: invented name for kotlin.collections.CollectionsKt (joinToString$default); hands on to it.
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** joinToString with Kotlin's default mask: bit 1 prefix, bit 2 postfix, bit 4 transform take their defaults. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
