package vectors;

import androidx.compose.runtime.collection.MutableVector;

// Compat class: invented name for androidx.compose.runtime.collection.MutableVector (final there); append = add.
// spans.Interval entries are stored as the real IntervalList.Interval.
public final class ObjectVector {
    public final MutableVector<Object> vector = new MutableVector<>(new Object[16], 0);

    public void append(Object element) {
        vector.add(element instanceof spans.Interval ? ((spans.Interval<?>) element).toReal() : element);
    }
}
