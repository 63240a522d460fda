/*
 * Handles selecting a node by its URI key. Invoke finds the matching node in the view model's
 * current list and asks the model to switch to it. If the connection status is not CONNECTED
 * afterwards, it runs the not-connected callback. It then sets 0 on the selection setter.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import app.vpn.ConnectionState;
import app.vpn.ProxyNode;
import app.vpn.VpnUiState;
import kotlin.Unit;
import functions.Function0;
import functions.Function1;
import runtime.IntSetter;

import java.util.NoSuchElementException;

public final class ProfileSelectHandler implements Function1 {

    public final MainViewModel model;

    public final Function0 onNotConnected;

    public final IntSetter onSelect;

    public ProfileSelectHandler(final MainViewModel model, final Function0 onNotConnected, final IntSetter onSelect) {
        this.model = model;
        this.onNotConnected = onNotConnected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(final Object o) {
        final String key = (String) o;
        Intrinsics.checkNotNullParameter(key, "key");
        final MainViewModel model = this.model;
        // Linear scan that acts on the first node whose URI equals the key; later duplicates are
        // ignored.
        for (ProxyNode node : (Iterable<ProxyNode>) model.getNodes().getValue()) {
            if (Intrinsics.areEqual(node.toUri(), key)) {
                model.switchNode(node);
                // The status is read after switchNode, so it reflects the state right after the
                // switch request.
                if (model.getConnectionState().getValue().status != ConnectionState.CONNECTED) {
                    this.onNotConnected.run();
                }
                this.onSelect.set(0);
                return Unit.INSTANCE;
            }
        }
        // A key that matches no current node throws instead of returning, so callers must pass a
        // URI from the current list.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
