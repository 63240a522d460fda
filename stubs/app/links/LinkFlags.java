package app.links;

// Stand-in: a library's static feature flag read by LinkUtils.isFlagEnabled (off unless set).
public final class LinkFlags {
    public static boolean enabled;

    private LinkFlags() {
    }
}
