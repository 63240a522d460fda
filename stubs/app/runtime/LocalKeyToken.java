package app.runtime;

import app.functions.DefaultValueProvider;

// Stand-in: second name of a modifier local's default-value factory (Function0).
public interface LocalKeyToken extends DefaultValueProvider {
}
