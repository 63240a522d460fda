package app.http;

// Compat class: invented name for okhttp3.Headers (whose constructor is private); holds the real headers.
public final class Headers {
    public final okhttp3.Headers headers;

    public Headers(String[] namesAndValues) {
        this.headers = okhttp3.Headers.of(namesAndValues);
    }

    @Override
    public String toString() {
        return headers.toString();
    }
}
