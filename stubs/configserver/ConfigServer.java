package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the remote config page that WebActivity and WebViewFragment read. It listens on the
 * loopback address and serves, for any path, a page holding the given config between the two
 * marker texts. A run points the config address at it with the standard http.proxyHost and
 * http.proxyPort settings (see proxyTo).
 */
public class ConfigServer {
    public static final String START = "\u7b11\u8bdd1\u8f6f\u4ef6\u5f00\u59cb";
    public static final String END = "\u7b11\u8bdd1\u8f6f\u4ef6\u7ed3\u675f";

    public final HttpServer server;

    public ConfigServer(String config) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] page = ("<html><body><p>" + START + config + END + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
    }

    /** Sends the JVM's plain http requests through this server. */
    public void proxyTo() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }
}
