package app.arrays;

import java.util.Arrays;

// Stand-in: Compose's MutableVector as the modifier-local code uses it (size read as a field).
public final class NodeList {
    private Object[] content;
    /**
     * Size is a writable public field here, whereas MutableVector lets callers only read it.
     */
    public int size;

    public NodeList(Object[] content) {
        this.content = content;
    }

    public boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
        return true;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    public boolean contains(Object element) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(content[i], element)) {
                return true;
            }
        }
        return false;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
