package app.tasks;

import android.view.ViewConfiguration;

// Stand-in: Compose's internal TapIndicationDelay (the platform tap timeout).
public final class PressTiming {
    public static final long delayMs = ViewConfiguration.getTapTimeout();

    private PressTiming() {
    }
}
