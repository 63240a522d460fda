package app.time;

import java.util.concurrent.TimeUnit;

// Compat class: invented name for okhttp3.internal.Util.checkDuration (a timeout in ms as an int); hands on to it.
public final class Durations {
    private Durations() {
    }

    public static int toMillis(long duration, TimeUnit unit) {
        return okhttp3.internal.Util.checkDuration("timeout", duration, unit);
    }
}
