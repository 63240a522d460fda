package app.call;

import app.http.HttpClient;
import app.http.Request;
import app.http.Response;
import java.io.IOException;

// Compat class: invented name for okhttp3.internal.connection.RealCall; execute() hands on to client.newCall(request).
public final class RealCall {
    private final HttpClient client;
    private final Request request;

    public RealCall(HttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    /** Throws the IOException unchecked, as the Kotlin original does. */
    public Response execute() {
        try {
            // Each execute starts a new call, whereas OkHttp's RealCall throws on a second
            // execute.
            return new Response(client.client.newCall(request.request).execute());
        } catch (IOException e) {
            throw RealCall.<RuntimeException>sneaky(e);
        }
    }

    static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
