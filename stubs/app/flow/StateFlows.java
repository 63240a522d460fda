package app.flow;

// Compat class: invented name for kotlinx.coroutines.flow.StateFlowKt (MutableStateFlow(value)); hands on to it.
public final class StateFlows {
    private StateFlows() {
    }

    public static <T> MutableStateFlow<T> create(T value) {
        return new StateFlowRef<>(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value));
    }
}
