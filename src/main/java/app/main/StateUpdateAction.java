/*
 * Runs a no-argument action that pushes a captured value into a target chosen by kind. Kind 0
 * stores the enum constant's name into a MutableState, and kind 1 stores a String into one. Other
 * kinds pass a SpeedResult's key to a Function1. The value and state fields are typed Object and
 * are cast per kind.
 */
package app.main;

import app.subscription.SpeedResult;
import app.vpn.ProxyNodeCategory;
import kotlin.Unit;
import D1.Function0;
import functions.Function1;
import runtime.MutableState;

import java.util.List;

public final class StateUpdateAction implements Function0 {

    public final int kind;
    public final Object value;
    public final Object state;

    public StateUpdateAction(final Object value, final int kind, final Object state) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object run() {
        final Unit unit = Unit.INSTANCE;
        final Object state = this.state;
        final Object value = this.value;
        switch (this.kind) {
            case 0: {
                // The state receives the constant's name string, not the enum value itself.
                final String name = ((ProxyNodeCategory) value).name();
                ((MutableState) state).setValue(name);
                return unit;
            }
            case 1: {
                final List options = SpeedTestScreen.presets;
                ((MutableState) state).setValue((String) value);
                return unit;
            }
            // With a null result this kind does nothing; otherwise only the result's key reaches
            // the callback.
            default: {
                final SpeedResult speedResult = (SpeedResult) value;
                if (speedResult != null) {
                    final String key = speedResult.key;
                    ((Function1) state).invoke(key);
                }
                return unit;
            }
        }
    }
}
