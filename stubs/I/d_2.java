package I;

import androidx.compose.runtime.collection.MutableVector;
import java.util.List;

// Compat class: R8 name for androidx.compose.runtime.collection.MutableVector, with f (size) kept current.
public final class d_2 {
    private final MutableVector<Object> vector;
    /**
     * Unlike MutableVector's size, f is a copy refreshed only by d and n.
     */
    public int f;

    public d_2(Object[] content) {
        vector = new MutableVector<>(content, 0);
    }

    /** addAll(index, elements) */
    public boolean d(int index, List<?> elements) {
        boolean added = vector.addAll(index, elements);
        f = vector.getSize();
        return added;
    }

    /** isNotEmpty() */
    public boolean l() {
        return vector.getSize() != 0;
    }

    /** removeAt(index) */
    public Object n(int index) {
        Object removed = vector.removeAt(index);
        f = vector.getSize();
        return removed;
    }
}
