package platform;

import java.util.Comparator;

// Compat class: R8-merged comparator: the given comparator, then the faster SpeedResult first.
public final class SortAdapter implements Comparator<Object> {
    private final Comparator first;

    public SortAdapter(Comparator first, int kind) {
        this.first = first;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = first.compare(a, b);
        if (result != 0) {
            return result;
        }
        return Double.compare(((app.subscription.SpeedResult) b).bytesPerSec, ((app.subscription.SpeedResult) a).bytesPerSec);
    }
}
