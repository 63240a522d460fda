package spans;

// Compat class: invented name for androidx.compose.foundation.lazy.layout.IntervalList.Interval (final there); toReal() gives the real one.
public final class Interval<T> {
    public final int startIndex;
    public final int size;
    public final T value;

    public Interval(int startIndex, int size, T value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }

    public androidx.compose.foundation.lazy.layout.IntervalList.Interval<T> toReal() {
        return new androidx.compose.foundation.lazy.layout.IntervalList.Interval<>(startIndex, size, value);
    }
}
