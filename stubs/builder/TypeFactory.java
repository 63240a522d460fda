package builder;

import java.util.List;
import kotlin.jvm.functions.Function1;

// Compat class: R8-merged lambda { index -> contentType(items[index]) } with the default contentType, which gives null.
public final class TypeFactory implements Function1<Object, Object> {
    public TypeFactory(int kind, List items) {
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
