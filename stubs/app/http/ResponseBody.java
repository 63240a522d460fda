package app.http;

import java.io.IOException;

// Compat class: invented name for okhttp3.ResponseBody; hands on to it.
public final class ResponseBody {
    private final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** Throws the IOException unchecked, as the Kotlin original does. */
    public String string() {
        try {
            return body.string();
        } catch (IOException e) {
            throw ResponseBody.<RuntimeException>sneaky(e);
        }
    }

    private static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
