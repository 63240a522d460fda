// Stand-in for the hev-socks5-tunnel JNI holder: records start and stop; its stats give nothing.
package com.v2ray.ang.service;

public final class TProxyService {
    public static volatile boolean running;
    public static volatile String configPath;
    public static volatile int tunFd = -1;

    private TProxyService() {
    }

    public static void TProxyStartService(String path, int fd) {
        configPath = path;
        tunFd = fd;
        running = true;
    }

    public static void TProxyStopService() {
        running = false;
    }

    public static long[] TProxyGetStats() {
        return new long[0];
    }
}
