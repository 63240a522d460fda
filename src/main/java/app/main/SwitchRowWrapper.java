/*
 * Wraps LinkUtils.InputField as a two-argument composable function, forwarding the text, the
 * change callback, the enabled flag, the derived change flags and the stored defaults bitmask.
 */
package app.main;

import app.links.LinkUtils;
import kotlin.Unit;
import functions.Function1;
import functions.Function2;
import runtime.ComposeSupport;
import runtime.Composer;

public final class SwitchRowWrapper implements Function2 {

    public final String $text;
    public final Function1 $onChange;
    public final boolean $enabled;
    public final int $$changed;
    public final int $default;

    public SwitchRowWrapper(final String $text, final Function1 $onChange, final boolean $enabled, final int $$changed, final int $default) {
        this.$text = $text;
        this.$onChange = $onChange;
        this.$enabled = $enabled;
        this.$$changed = $$changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags; the integer argument is
        // unboxed but unused.
        final int flags = ComposeSupport.updateChangedFlags(this.$$changed | 0x1);
        final boolean enabled = this.$enabled;
        // The defaults bitmask is passed through unchanged, after the flags, as InputField's last
        // argument.
        final int defaults = this.$default;
        LinkUtils.InputField(this.$text, this.$onChange, enabled, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
