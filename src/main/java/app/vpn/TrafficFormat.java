package app.vpn;

/** The speed card's name for SpeedFormatter: hands on to it. */
public final class TrafficFormat {
    private TrafficFormat() {
    }

    public static String formatSpeed(long bytesPerSec) {
        return SpeedFormatter.format(bytesPerSec);
    }

    public static String formatBytes(long bytes) {
        return SpeedFormatter.formatBytes(bytes);
    }
}
