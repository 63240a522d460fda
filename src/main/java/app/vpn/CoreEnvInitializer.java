/*
 * Sets up the Go binding context and the Xray core environment at most once per process, passing
 * the app's files directory path to Libv2ray.initCoreEnv.
 */
package app.vpn;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import go.Seq;

import libv2ray.Libv2ray;

public final class CoreEnvInitializer {
    public static final CoreEnvInitializer instance = new CoreEnvInitializer();
    public static volatile boolean initialized;

    public final void initialize(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // The volatile flag gives a lock-free fast path, and the second check under the lock stops
        // two racing first calls from initialising twice.
        if (initialized) {
            return;
        }
        synchronized (this) {
            if (!initialized) {
                Seq.setContext(ctx.getApplicationContext());
                Libv2ray.initCoreEnv(ctx.getFilesDir().getAbsolutePath(), "");
                initialized = true;
            }
        }
    }
}
