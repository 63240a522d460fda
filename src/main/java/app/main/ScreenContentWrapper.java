/*
 * Wraps a screen-level composable as a two-argument function that takes only the composer and an
 * ignored integer. The kind chooses the screen: kind 0 calls ScreenHost.ScreenContent, kinds 1 and
 * 2 call SharedUi.ResultContent, and all others call LinkUtils.SettingsScreen. Each passes the
 * stored model and the stored change flags with bit 0 set through updateChangedFlags.
 */
package app.main;

import app.links.LinkUtils;
import common.SharedUi;
import kotlin.Unit;
import functions.Function2;
import runtime.ComposeSupport;
import runtime.Composer;
import screens.ScreenHost;

public final class ScreenContentWrapper implements Function2 {

    public final int kind;
    public final MainViewModel model;
    public final int $$changed;

    public ScreenContentWrapper(final MainViewModel model, final int $$changed, final int kind) {
        this.kind = kind;
        this.model = model;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0: {
                // The second invoke argument is unboxed above but never used; only these derived
                // flags reach the screen.
                final int flags = ComposeSupport.updateChangedFlags(this.$$changed | 0x1);
                ScreenHost.ScreenContent(this.model, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final int flags = ComposeSupport.updateChangedFlags(this.$$changed | 0x1);
                SharedUi.ResultContent(this.model, composer, flags);
                return Unit.INSTANCE;
            }
            // Same call as kind 1, so both kinds render the same result content.
            case 2: {
                final int flags = ComposeSupport.updateChangedFlags(this.$$changed | 0x1);
                SharedUi.ResultContent(this.model, composer, flags);
                return Unit.INSTANCE;
            }
            // Kind 3 and any larger or negative kind land here.
            default: {
                final int flags = ComposeSupport.updateChangedFlags(this.$$changed | 0x1);
                LinkUtils.SettingsScreen(this.model, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
