package app.vpn;

import android.content.Context;

import go.Seq;

import libv2ray.Libv2ray;

public final class CoreEnvInitializer {
    public static final CoreEnvInitializer instance = new CoreEnvInitializer();
    public static volatile boolean initialized;

    public final void initialize(Context ctx) {
        E1.i_2.e(ctx, "ctx");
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
