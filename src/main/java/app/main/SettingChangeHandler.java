/*
 * Routes a one-argument value into either a MutableState or saved settings, depending on kind.
 * Kinds 0 and 3 and above write a non-null String into the state. Kinds 1 and 2 read the current
 * Settings from the state and save a copy with the incoming Boolean in one slot. The state must
 * hold a String-compatible value or a Settings value to match the kind it is used with.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import app.subscription.Settings;
import kotlin.Unit;
import functions.Function1;
import runtime.MutableState;

import java.util.List;

public final class SettingChangeHandler implements Function1 {

    public final int kind;

    public final MutableState state;

    public SettingChangeHandler(final int kind, final MutableState state, final MainViewModel mainViewModel) {
        this.kind = kind;
        this.state = state;
    }

    public SettingChangeHandler(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        final MutableState state = this.state;
        switch (this.kind) {
            case 0: {
                final String s = (String) o;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 1: {
                boolean booleanValue = (Boolean) o;
                // The Boolean goes into the third Settings.copy slot with a trailing argument of
                // 123. The state itself is not written here; only saveSettings receives the copy.
                MainViewModel.saveSettings(Settings.copy((Settings) state.getValue(), null, null, booleanValue, false, null, 0, null, 123));
                return unit;
            }
            case 2: {
                boolean booleanValue2 = (Boolean) o;
                // Differs from kind 1 in putting the Boolean in the fourth slot and passing 119 as
                // the last argument.
                MainViewModel.saveSettings(Settings.copy((Settings) state.getValue(), null, null, false, booleanValue2, null, 0, null, 119));
                return unit;
            }
            // Behaves like kind 0: the String is null-checked and stored.
            default: {
                final String s = (String) o;
                Intrinsics.checkNotNullParameter(s, "it");
                final List options = SpeedTestScreen.presets;
                state.setValue(s);
                return unit;
            }
        }
    }
}
