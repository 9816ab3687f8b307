package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in, on loopback, for the icon library's servers https://cdn.example and
 * https://icons.example (/icons/index.json and the pictures /icons/p/NAME). It serves the folder
 * given to start(), laid out as ROOT/PACKAGE/ID.png: index.json is computed from the folder at each
 * request ("icons": each package's first picture, "choices": each package's pictures as {"p", "id"},
 * sorted by file name), each picture answers at p/PACKAGE-FILE (a package name has no '-'), anything
 * else 404. start() points both hosts here through the system properties app.net.HostOverride reads.
 */
public final class IconLibraryServer implements AutoCloseable {
    public static final String[] HOSTS = {"cdn.example", "icons.example"};

    private final HttpServer server;
    private final File root;

    private IconLibraryServer(HttpServer server, File root) {
        this.server = server;
        this.root = root;
    }

    public static IconLibraryServer start(File root) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        IconLibraryServer stub = new IconLibraryServer(http, root);
        http.createContext("/", stub::handle);
        http.start();
        for (String host : HOSTS) {
            System.setProperty("app.orchard.tv.host." + host, "http://127.0.0.1:" + http.getAddress().getPort());
        }
        return stub;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            Map<String, File> pictures = new HashMap<>();
            JSONObject index = index(pictures);
            File picture = path.startsWith("/icons/") ? pictures.get(path.substring("/icons/".length())) : null;
            if (path.equals("/icons/index.json")) {
                send(exchange, 200, "application/json", index.toString().getBytes(StandardCharsets.UTF_8));
            } else if (picture != null) {
                send(exchange, 200, "image/png", Files.readAllBytes(picture.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The index of the folder as it is now; [pictures] receives each path ("p/NAME") and its file. */
    private JSONObject index(Map<String, File> pictures) throws JSONException {
        JSONObject icons = new JSONObject();
        JSONObject choices = new JSONObject();
        File[] packages = root.listFiles(File::isDirectory);
        for (File pkg : packages == null ? new File[0] : packages) {
            File[] files = pkg.listFiles(File::isFile);
            if (files == null || files.length == 0) continue;
            Arrays.sort(files);
            JSONArray list = new JSONArray();
            for (File file : files) {
                String name = file.getName();
                String path = "p/" + pkg.getName() + "-" + name;
                int dot = name.lastIndexOf('.');
                list.put(new JSONObject().put("p", path).put("id", dot > 0 ? name.substring(0, dot) : name));
                pictures.put(path, file);
            }
            icons.put(pkg.getName(), list.getJSONObject(0).getString("p"));
            choices.put(pkg.getName(), list);
        }
        return new JSONObject().put("icons", icons).put("choices", choices);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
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
