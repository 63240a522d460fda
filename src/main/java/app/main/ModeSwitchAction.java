/*
 * Sets a fixed integer on an IntSetter when run, choosing the integer by mode.
 */
package app.main;

import kotlin.Unit;
import functions.Function0;
import runtime.IntSetter;

public final class ModeSwitchAction implements Function0 {

    public final int mode;

    public final IntSetter target;

    public ModeSwitchAction(final IntSetter target, final int n) {
        this.mode = n;
        this.target = target;
    }

    @Override
    public final Object run() {
        switch (this.mode) {
            case 0: {
                this.target.set(0);
                return Unit.INSTANCE;
            }
            case 1: {
                this.target.set(1);
                return Unit.INSTANCE;
            }
            // Any mode besides 0 and 1 sets 3, so modes 2 and 7 behave the same.
            default: {
                this.target.set(3);
                return Unit.INSTANCE;
            }
        }
    }
}
