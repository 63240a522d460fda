package app.vpn;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Speed and byte texts, and the IPv4 routes that leave out the LAN ranges (bypass LAN). */
public final class SpeedFormatter {
    /** "a.b.c.d/n" blocks covering all IPv4 space outside the IPv4 entries of XrayConfigBuilder.privateIpRanges. */
    public static final List<String> routes = new ArrayList<>();

    static {
        List<long[]> lan = new ArrayList<>();
        for (String range : XrayConfigBuilder.privateIpRanges) {
            if (range.indexOf(':') < 0) {
                int slash = range.indexOf('/');
                int prefix = Integer.parseInt(range.substring(slash + 1));
                long start = toLong(range.substring(0, slash));
                lan.add(new long[]{start, start + (1L << (32 - prefix))});
            }
        }
        addOutside(0L, 0, lan);
    }

    private SpeedFormatter() {
    }

    // Adds block base/prefix whole when it meets no LAN range, nothing when one holds it, else its two halves.
    private static void addOutside(long base, int prefix, List<long[]> lan) {
        long end = base + (1L << (32 - prefix));
        boolean overlaps = false;
        for (long[] r : lan) {
            if (r[0] <= base && end <= r[1]) {
                return;
            }
            overlaps |= r[0] < end && base < r[1];
        }
        if (!overlaps) {
            routes.add(((base >> 24) & 255) + "." + ((base >> 16) & 255) + "." + ((base >> 8) & 255) + "." + (base & 255) + "/" + prefix);
            return;
        }
        addOutside(base, prefix + 1, lan);
        addOutside(base + (1L << (31 - prefix)), prefix + 1, lan);
    }

    private static long toLong(String address) {
        long value = 0;
        for (String part : address.split("\\.")) {
            value = (value << 8) | Integer.parseInt(part);
        }
        return value;
    }

    /** Bytes per second as text, e.g. 1536 gives "1.5 KB/s". */
    public static String format(long bytesPerSec) {
        return formatBytes(bytesPerSec) + "/s";
    }

    /** A byte count as text in B, KB, MB or GB (1024 steps). */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + " B";
        }
        if (bytes < 1024L * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2f GB", bytes / (1024.0 * 1024 * 1024));
    }
}
