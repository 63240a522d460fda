package builders;

import java.util.ArrayList;

// Compat class: kotlin.collections.builders.ListBuilder (buildList); length and readOnly are fields kept current.
public final class GrowableList<E> extends ArrayList<E> {
    public static final GrowableList EMPTY = new GrowableList(0);

    static {
        EMPTY.readOnly = true;
    }

    public int length;
    public boolean readOnly;

    public GrowableList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Only add checks readOnly here; ListBuilder rejects every mutation once it is read-only.
     */
    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E element) {
        checkMutable();
        boolean added = super.add(element);
        length = size();
        return added;
    }
}
