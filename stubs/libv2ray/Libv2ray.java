// Stand-in for the Xray core library's entry class libv2ray.Libv2ray: plain Java, no native code.
package libv2ray;

public final class Libv2ray {
    public static volatile String envPath;

    private Libv2ray() {
    }

    public static void initCoreEnv(String path, String key) {
        // Only the path is kept and key is ignored, whereas the library sets up the core's
        // environment from both.
        envPath = path;
    }

    public static CoreController newCoreController(CoreCallbackHandler handler) {
        return new CoreController(handler);
    }

    public static String checkVersionX() {
        return "stand-in core 1.0 (SOCKS5 relay, direct outbound)";
    }
}
