package app.functions;

import kotlin.jvm.functions.Function0;

// Stand-in: a modifier local's default-value factory (kotlin.jvm.functions.Function0).
public interface DefaultValueProvider extends Function0<Object> {
}
