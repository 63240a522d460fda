/*
 * Final speed-test event carrying a single count; equality, hashing and the text form all depend
 * only on that count, so two Done events with the same count compare equal.
 */
package app.main;

/** 测速全部完成。 */
public final class Done implements SpeedEvent {
    public final int count;

    public Done(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Done)) return false;
        Done o = (Done) other;
        if (count != o.count) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return "Done(count=" + count + ")";
    }
}
