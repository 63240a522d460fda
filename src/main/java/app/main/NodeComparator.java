/*
 * Orders values with a flag-based comparison chosen by kind. Kind 0 compares map entries by
 * whether their key is the OTHER category. Other kinds compare SpeedResult values by whether a
 * latency was measured. Both build two booleans and leave the ordering to
 * LinkUtils.compareNullable.
 */
package app.main;

import app.links.LinkUtils;
import app.subscription.SpeedResult;
import app.vpn.ProxyNodeCategory;

import java.util.Comparator;
import java.util.Map;

public final class NodeComparator implements Comparator {

    public final int kind;

    public NodeComparator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Object key = ((Map.Entry) o).getKey();
                final ProxyNodeCategory other = ProxyNodeCategory.OTHER;
                // The first entry's flag is passed first, so this branch keeps argument order.
                return LinkUtils.compareNullable(key == other, ((Map.Entry) o2).getKey() == other);
            }
            default: {
                // nodes with a measured latency sort first
                final long latencyMs = ((SpeedResult) o2).latencyMs;
                // o2's flag is passed before o's, the reverse of the kind 0 branch.
                return LinkUtils.compareNullable(latencyMs >= 0L, ((SpeedResult) o).latencyMs >= 0L);
            }
        }
    }
}
