/*
 * Provider backed by one entry: it matches only that entry's key, compared by identity, and
 * resolve returns the entry's value. entry must be set before either call.
 */
package app.tree;

import app.links.ServiceControl;
import app.ui.support.ComposeUtils;

public final class KeyedLocalProvider extends ServiceControl {
    public ModifierLocalEntry entry;

    @Override // app.links.ServiceControl
    public final boolean matches(ModifierLocalKey key) {
        return key == this.entry.getKey();
    }

    @Override // app.links.ServiceControl
    public final Object resolve(ModifierLocalKey key) {
        // Any other key raises an error, so callers check matches first.
        if (key != this.entry.getKey()) {
            ComposeUtils.throwIllegalStateError("Check failed.");
            throw null;
        }
        return this.entry.getValue();
    }

    public KeyedLocalProvider() {
        super(0);
    }
}
