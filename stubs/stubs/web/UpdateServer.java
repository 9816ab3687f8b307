package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stands in, on loopback, for the app's update servers https://updates-a.example and
 * https://updates-b.example: /download/version.txt (the version this stand-in offers),
 * /download/notes.json (release notes in the language the request's Accept-Language names) and
 * /download/castbay-tv.apk (the package bytes given to start(), honouring a "Range: bytes=N-"
 * request with 206 and Content-Range). start() points both hosts here through the system
 * properties app.net.HostOverride reads.
 */
public final class UpdateServer implements AutoCloseable {
    public static final String[] HOSTS = {"updates-a.example", "updates-b.example"};

    private final HttpServer server;
    private final String version;
    private final byte[] apk;
    public int apkRequests;

    private UpdateServer(HttpServer server, String version, byte[] apk) {
        this.server = server;
        this.version = version;
        this.apk = apk;
    }

    public static UpdateServer start(String version, byte[] apk) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        UpdateServer stub = new UpdateServer(http, version, apk);
        http.createContext("/", stub::handle);
        http.start();
        for (String host : HOSTS) {
            System.setProperty("app.orchard.tv.host." + host, "http://127.0.0.1:" + http.getAddress().getPort());
        }
        return stub;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        switch (path) {
            case "/download/version.txt":
                send(exchange, 200, "text/plain", null, ("v" + version + "\n").getBytes(StandardCharsets.UTF_8));
                return;
            case "/download/notes.json": {
                String language = exchange.getRequestHeaders().getFirst("Accept-Language");
                String lang = language == null || language.isEmpty() ? "en" : language.substring(0, Math.min(2, language.length()));
                String body = "{\"version\":\"" + version + "\",\"language\":\"" + lang + "\",\"notes\":[\"Version " + version + "\"]}";
                send(exchange, 200, "application/json", null, body.getBytes(StandardCharsets.UTF_8));
                return;
            }
            case "/download/castbay-tv.apk": {
                apkRequests++;
                String range = exchange.getRequestHeaders().getFirst("Range");
                int from = 0;
                // Only the open form bytes=N- is read. A closed range such as bytes=0-99, or a
                // start at or past the end, gets the whole package with 200, where a server that
                // follows the HTTP range rules answers 206 with that slice or 416.
                if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
                    from = Integer.parseInt(range.substring(6, range.length() - 1));
                }
                if (from > 0 && from < apk.length) {
                    send(exchange, 206, "application/vnd.android.package-archive",
                            "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length, Arrays.copyOfRange(apk, from, apk.length));
                } else {
                    send(exchange, 200, "application/vnd.android.package-archive", null, apk);
                }
                return;
            }
            default:
                send(exchange, 404, "text/plain", null, "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String contentRange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (contentRange != null) {
            exchange.getResponseHeaders().set("Content-Range", contentRange);
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        for (String host : HOSTS) {
            System.clearProperty("app.orchard.tv.host." + host);
        }
        server.stop(0);
    }
}
