package app.http;

// Compat class: invented name for okhttp3.Headers (whose constructor is private); hands on to Headers.of.
public final class Headers {
    public final okhttp3.Headers delegate;

    public Headers(String[] namesAndValues) {
        this.delegate = okhttp3.Headers.of(namesAndValues);
    }

    public String get(String name) {
        return delegate.get(name);
    }

    public int size() {
        return delegate.size();
    }

    public String name(int index) {
        return delegate.name(index);
    }

    public String value(int index) {
        return delegate.value(index);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
