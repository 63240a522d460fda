/*
 * Answers the core library's lifecycle and status callbacks by writing one info log line under
 * tag; every callback returns 0 and changes no state.
 */
package app.core;

import android.util.Log;

/**
 * Callbacks from the core library: each one is logged under tag and answered with 0.
 */
public final class CoreCallbackHandler implements libv2ray.CoreCallbackHandler {
    public final String tag;
    public final int kind;

    public CoreCallbackHandler(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public long startup() {
        Log.i(tag, "core started");
        return 0L;
    }

    @Override
    public long shutdown() {
        Log.i(tag, "core stopped");
        return 0L;
    }

    @Override
    public long onEmitStatus(long code, String status) {
        // String.valueOf turns a null status into the text "null"; the code argument is not
        // logged.
        Log.i(tag, String.valueOf(status));
        return 0L;
    }
}
