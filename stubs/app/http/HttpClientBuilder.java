package app.http;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

// Compat class: invented name for okhttp3.OkHttpClient.Builder. The code writes its fields (timeouts in ms, proxy);
// build() hands them on to a real builder.
public final class HttpClientBuilder {
    public int connectTimeout = 10_000;
    public int readTimeout = 10_000;
    public Proxy proxy;

    public OkHttpClient build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (proxy != null) {
            builder.proxy(proxy);
        }
        return builder.build();
    }
}
