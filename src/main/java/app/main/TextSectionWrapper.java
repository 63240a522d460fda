/*
 * Wraps one of two composables as a two-argument function by kind. Kind 0 calls LinkUtils.InfoRow
 * with first and second as Strings. Any other kind calls SpeedTestScreen.SpeedTestPanel with first
 * as the view model and second as a one-argument callback.
 */
package app.main;

import app.links.LinkUtils;
import kotlin.Unit;
import functions.Function1;
import functions.Function2;
import runtime.ComposeSupport;
import runtime.Composer;

public final class TextSectionWrapper implements Function2 {

    public final int kind;
    /**
     * Its type depends on kind: a String for kind 0, a MainViewModel otherwise.
     */
    public final Object first;
    public final Object second;
    public final int changed;

    public TextSectionWrapper(final int changed, final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0: {
                final int flags = ComposeSupport.updateChangedFlags(this.changed | 0x1);
                // Both fields are cast to String here, so a kind-0 wrapper built with other types
                // fails at call time.
                LinkUtils.InfoRow((String) this.first, (String) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                final int flags = ComposeSupport.updateChangedFlags(this.changed | 0x1);
                // The composer is cast to runtime.UiComposer for this call, so it must be that
                // subtype.
                SpeedTestScreen.SpeedTestPanel((MainViewModel) this.first, (Function1) this.second, (runtime.UiComposer) composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
