package app.http;

import okhttp3.OkHttpClient;

// Compat class: invented name for okhttp3.OkHttpClient; holds the real client built from the builder.
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        this.client = builder.build();
    }
}
