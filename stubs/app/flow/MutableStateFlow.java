package app.flow;

// Compat type: invented name for kotlinx.coroutines.flow.MutableStateFlow. updateState(expect, value) is the
// StateFlowImpl member the code calls: a plain set when expect is null, else compareAndSet.
public interface MutableStateFlow<T> extends kotlinx.coroutines.flow.MutableStateFlow<T> {
    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation);

    default boolean updateState(Object expect, Object value) {
        if (expect == null) {
            setValue((T) value);
            return true;
        }
        return compareAndSet((T) expect, (T) value);
    }
}
