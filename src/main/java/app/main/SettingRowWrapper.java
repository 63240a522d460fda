/*
 * Wraps SharedUi.SettingRow as a two-argument composable function, forwarding the stored label,
 * enabled flag and enter callback with the stored change flags.
 */
package app.main;

import common.SharedUi;
import kotlin.Unit;
import functions.Function0;
import functions.Function2;
import runtime.ComposeSupport;
import runtime.Composer;

public final class SettingRowWrapper implements Function2 {

    public final String $label;
    public final boolean $enabled;
    public final Function0 $enter;
    public final int $$changed;

    public SettingRowWrapper(final String $label, final boolean $enabled, final Function0 $enter, final int $$changed) {
        this.$label = $label;
        this.$enabled = $enabled;
        this.$enter = $enter;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags; the integer argument from
        // the composer is unboxed and otherwise ignored.
        final int flags = ComposeSupport.updateChangedFlags(this.$$changed | 0x1);
        SharedUi.SettingRow(this.$label, this.$enabled, this.$enter, composer, flags);
        return Unit.INSTANCE;
    }
}
