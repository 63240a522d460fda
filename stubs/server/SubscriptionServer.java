// Stand-in subscription server for the start command: serves stubs/server/subscription.txt over HTTP on loopback.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class SubscriptionServer {

    private SubscriptionServer() {
    }

    /** Starts serving the file at /sub on a free loopback port and returns the subscription URL. */
    public static String start(Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sub", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.setExecutor(null);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sub";
    }
}
