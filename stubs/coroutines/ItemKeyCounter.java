package coroutines;

import kotlin.jvm.functions.Function1;

// Compat class: R8-merged lambda, the node-list item key { node -> node.toUri() }.
public final class ItemKeyCounter implements Function1<Object, Object> {
    public ItemKeyCounter(int kind) {
    }

    @Override
    public Object invoke(Object node) {
        return ((app.vpn.ProxyNode) node).toUri();
    }
}
