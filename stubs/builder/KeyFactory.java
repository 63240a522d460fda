package builder;

import java.util.List;
import kotlin.jvm.functions.Function1;

// Compat class: R8-merged lambda { index -> key(items[index]) } of LazyListScope.items(List, key, ...).
public final class KeyFactory implements Function1<Object, Object> {
    private final Function1 key;
    private final List items;

    /**
     * kind is ignored, so every instance returns key(items[index]).
     */
    public KeyFactory(Function1 key, int kind, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return key.invoke(items.get(((Number) index).intValue()));
    }
}
