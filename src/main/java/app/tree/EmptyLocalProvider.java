/*
 * Provider that supplies no local values: it matches no key, and resolve always throws. Consumers
 * use it as their default fallback.
 */
package app.tree;

import app.links.ServiceControl;

public final class EmptyLocalProvider extends ServiceControl {
    public static final EmptyLocalProvider EMPTY = new EmptyLocalProvider();

    @Override // app.links.ServiceControl
    public final boolean matches(ModifierLocalKey key) {
        return false;
    }

    @Override // app.links.ServiceControl
    public final Object resolve(ModifierLocalKey key) {
        throw new IllegalStateException("");
    }

    public EmptyLocalProvider() {
        super(0);
    }
}
