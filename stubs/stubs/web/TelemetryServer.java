/*
 * Each posted body is read whole on the server thread and kept in a synchronized list. received()
 * copies that list under its lock, so a caller gets a snapshot that later posts don't change.
 */
package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in, on loopback, for the telemetry server https://tv.telemetry.example: a POST of JSON to
 * /api/v1/telemetry is kept (see received()) and answered 204; anything else is 404. start()
 * points the host here through the system property app.net.HostOverride reads.
 */
public final class TelemetryServer implements AutoCloseable {
    public static final String HOST = "tv.telemetry.example";

    private final HttpServer server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private TelemetryServer(HttpServer server) {
        this.server = server;
    }

    public static TelemetryServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        TelemetryServer stub = new TelemetryServer(http);
        http.createContext("/", stub::handle);
        http.start();
        System.setProperty("app.orchard.tv.host." + HOST, "http://127.0.0.1:" + http.getAddress().getPort());
        return stub;
    }

    /** The JSON bodies posted so far, oldest first. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        boolean post = "POST".equals(exchange.getRequestMethod());
        if (post && "/api/v1/telemetry".equals(exchange.getRequestURI().getPath())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    body.write(buffer, 0, read);
                }
            }
            received.add(body.toString(StandardCharsets.UTF_8.name()));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        byte[] notFound = "not found".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(404, notFound.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(notFound);
        }
    }

    @Override
    public void close() {
        System.clearProperty("app.orchard.tv.host." + HOST);
        server.stop(0);
    }
}
