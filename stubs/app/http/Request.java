package app.http;

// Compat class: invented name for okhttp3.Request; holds the real request.
public final class Request {
    public final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }
}
