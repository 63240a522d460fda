/*
 * Wraps one of two composable row calls as a two-argument function the composer can call again
 * with only a composer and an integer. Kind 0 forwards the text, enabled flag, a Modifier and a
 * no-argument callback to LinkUtils.SelectableChip. Kind 1 forwards the text, a label string, the
 * enabled flag and a one-argument callback to LinkUtils.SwitchRow. The constructor used fixes the
 * kind, and content and onClick hold differently typed values per kind, so invoke casts them back
 * by kind.
 */
package app.main;

import app.links.LinkUtils;
import core.FunctionBase;
import kotlin.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import runtime.ComposeSupport;
import runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ActionRowWrapper implements Function2 {

	public final int kind;
	public final String text;
	public final boolean enabled;
	/**
	 * Holds the Modifier for kind 0 and the label String for kind 1.
	 */
	public final Object content;
	public final int changed;
	public final FunctionBase onClick;

	public ActionRowWrapper(final int changed, final Function0 onClick, final Modifier modifier, final String text, final boolean enabled) {
		this.kind = 0;
		this.text = text;
		this.enabled = enabled;
		this.content = modifier;
		this.onClick = onClick;
		this.changed = changed;
	}

	public ActionRowWrapper(final String text, final String label, final boolean enabled, final Function1 onClick, final int changed) {
		this.kind = 1;
		this.text = text;
		this.content = label;
		this.enabled = enabled;
		this.onClick = onClick;
		this.changed = changed;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		switch (this.kind) {
			case 0: {
				final Composer composer = (Composer) o;
				((Integer) o2).intValue();
				// Bit 0 is set on the stored flags before they pass through updateChangedFlags;
				// the integer second argument is unboxed but never used.
				final int flags = ComposeSupport.updateChangedFlags(this.changed | 0x1);
				LinkUtils.SelectableChip(this.text, this.enabled, (Modifier) this.content, (Function0) this.onClick, composer, flags);
				return Unit.INSTANCE;
			}
			default: {
				final Composer composer = (Composer) o;
				((Integer) o2).intValue();
				final int flags = ComposeSupport.updateChangedFlags(this.changed | 0x1);
				LinkUtils.SwitchRow(this.text, (String) this.content, this.enabled, (Function1) this.onClick, composer, flags);
				return Unit.INSTANCE;
			}
		}
	}
}
