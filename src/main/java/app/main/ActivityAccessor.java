/*
 * A zero-argument function over a MainActivity whose result depends on kind: 0 returns the
 * activity's t value cast to androidx.lifecycle.S_2, 1 returns d(), and every other kind returns
 * c().
 */
package app.main;

import com.jisu.proxy.ui.MainActivity;

public final class ActivityAccessor extends kotlin.jvm.internal.Lambda implements D1.Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityAccessor(MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // D1.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (androidx.lifecycle.S_2) this.activity.t.getValue();
            case 1:
                return this.activity.d();
            default:
                return this.activity.c();
        }
    }
}
