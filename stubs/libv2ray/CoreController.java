// Stand-in for the Xray core library's libv2ray.CoreController: opens the config's socks inbound and relays each connection straight to its destination.
package libv2ray;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoreController {
    private final CoreCallbackHandler handler;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private volatile ServerSocket server;
    private Thread acceptThread;
    private volatile int socksPort;

    CoreController(CoreCallbackHandler handler) {
        this.handler = handler;
    }

    /** Reads the socks inbound (listen, port) from the JSON config and starts serving it; tunFd is not used. */
    public synchronized void startLoop(String config, int tunFd) throws Exception {
        if (server != null) {
            return;
        }
        JSONArray inbounds = new JSONObject(config).optJSONArray("inbounds");
        JSONObject socks = null;
        for (int i = 0; inbounds != null && i < inbounds.length(); i++) {
            JSONObject inbound = inbounds.getJSONObject(i);
            if ("socks".equals(inbound.optString("protocol"))) {
                socks = inbound;
                break;
            }
        }
        // A config with no socks inbound fails here, whereas the real core starts with whatever
        // inbounds it lists. Only the first socks inbound is served, and the config's outbounds
        // and routing are never read.
        if (socks == null) {
            throw new Exception("config has no socks inbound");
        }
        int port = socks.getInt("port");
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getByName(socks.optString("listen", "127.0.0.1")), port));
        server = ss;
        socksPort = ss.getLocalPort();
        Thread accept = new Thread(() -> acceptLoop(ss), "core-socks-" + socksPort);
        accept.setDaemon(true);
        accept.start();
        acceptThread = accept;
        if (handler != null) {
            handler.startup();
        }
    }

    public synchronized void stopLoop() throws Exception {
        ServerSocket ss = server;
        if (ss == null) {
            return;
        }
        server = null;
        close(ss);
        acceptThread.join(); // the listener is released when accept() returns
        for (Socket s : sockets) {
            close(s);
        }
        sockets.clear();
        if (handler != null) {
            handler.shutdown();
        }
    }

    public boolean getIsRunning() {
        return server != null;
    }

    /** Times one HTTP request to url (through the socks inbound while running, else directly), in ms. */
    public long measureDelay(String url) throws Exception {
        Proxy proxy = server != null
                ? new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(InetAddress.getLoopbackAddress(), socksPort))
                : Proxy.NO_PROXY;
        long start = System.nanoTime();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection(proxy);
        conn.setConnectTimeout(10_000);
        conn.setReadTimeout(10_000);
        conn.setInstanceFollowRedirects(false);
        conn.setUseCaches(false);
        try {
            conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
        return Math.max(1L, (System.nanoTime() - start) / 1_000_000L);
    }

    private void acceptLoop(ServerSocket ss) {
        while (!ss.isClosed()) {
            try {
                Socket client = ss.accept();
                sockets.add(client);
                Thread t = new Thread(() -> serve(client), "core-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** SOCKS5, no authentication, CONNECT only. */
    private void serve(Socket client) {
        Socket remote = null;
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            if (in.readUnsignedByte() != 5) {
                return;
            }
            byte[] methods = new byte[in.readUnsignedByte()];
            in.readFully(methods);
            boolean noAuth = false;
            for (byte m : methods) {
                noAuth |= m == 0;
            }
            if (!noAuth) {
                out.write(new byte[]{5, (byte) 0xFF});
                return;
            }
            out.write(new byte[]{5, 0});
            int version = in.readUnsignedByte();
            int command = in.readUnsignedByte();
            in.readUnsignedByte();
            int addressType = in.readUnsignedByte();
            String host;
            if (addressType == 1 || addressType == 4) {
                byte[] address = new byte[addressType == 1 ? 4 : 16];
                in.readFully(address);
                host = InetAddress.getByAddress(address).getHostAddress();
            } else if (addressType == 3) {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, StandardCharsets.US_ASCII);
            } else {
                reply(out, 8);
                return;
            }
            int port = in.readUnsignedShort();
            if (version != 5 || command != 1) {
                reply(out, 7);
                return;
            }
            remote = new Socket();
            sockets.add(remote);
            try {
                remote.connect(new InetSocketAddress(host, port), 10_000);
            } catch (IOException e) {
                reply(out, 5);
                return;
            }
            reply(out, 0);
            Socket upstream = remote;
            Thread up = new Thread(() -> pump(client, upstream), "core-up");
            up.setDaemon(true);
            up.start();
            pump(remote, client);
        } catch (IOException ignored) {
            // the connection ends here
        } finally {
            close(client);
            sockets.remove(client);
            if (remote != null) {
                close(remote);
                sockets.remove(remote);
            }
        }
    }

    private static void reply(OutputStream out, int code) throws IOException {
        out.write(new byte[]{5, (byte) code, 0, 1, 0, 0, 0, 0, 0, 0});
        out.flush();
    }

    private static void pump(Socket from, Socket to) {
        byte[] buf = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) >= 0) {
                out.write(buf, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // closed from the other side or by stopLoop
        }
    }

    private static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
