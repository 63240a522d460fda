package app.http;

import java.io.Closeable;

// Compat class: invented name for okhttp3.Response; code and body are read as fields, close hands on.
public final class Response implements Closeable {
    public final okhttp3.Response response;
    public final int code;
    public final ResponseBody body;

    public Response(okhttp3.Response response) {
        this.response = response;
        this.code = response.code();
        this.body = response.body() == null ? null : new ResponseBody(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
