package app.request;

import app.http.Request;

// Compat class: invented name for okhttp3.Request.Builder; hands on to it. The constructor's int is an R8 leftover.
public final class RequestBuilder {
    private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public RequestBuilder(int unused) {
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder header(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public Request build() {
        return new Request(builder.build());
    }
}
