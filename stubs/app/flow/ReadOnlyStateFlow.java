package app.flow;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

// Compat class: invented name for kotlinx.coroutines.flow.ReadonlyStateFlow (asStateFlow()); d is the wrapped flow.
public final class ReadOnlyStateFlow<T> implements StateFlow<T> {
    public final kotlinx.coroutines.flow.MutableStateFlow<T> d;
    private final StateFlow<T> view;

    public ReadOnlyStateFlow(kotlinx.coroutines.flow.MutableStateFlow<T> flow) {
        this.d = flow;
        this.view = FlowKt.asStateFlow(flow);
    }

    @Override
    public T getValue() {
        return view.getValue();
    }

    @Override
    public List<T> getReplayCache() {
        return view.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return view.collect(collector, continuation);
    }
}
