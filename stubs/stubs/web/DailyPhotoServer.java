package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the daily photo archive at https://cn.bing.com (HPImageArchive.aspx and the image
 * paths it names), on loopback. The answer is computed from the request: n entries counted back
 * from today starting at idx, each with a title and caption naming its date and market; each image
 * path answers a small JPEG whose colour and size come from the path. start() sets the system
 * property that app.net.HostOverride reads, so the app's requests for cn.bing.com come here.
 */
public final class DailyPhotoServer implements AutoCloseable {
    public static final String HOST = "cn.bing.com";

    private final HttpServer server;
    public int requests;
    /** Every path and query asked for, in order. */
    public final java.util.List<String> asked = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private DailyPhotoServer(HttpServer server) {
        this.server = server;
    }

    public static DailyPhotoServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        DailyPhotoServer stub = new DailyPhotoServer(http);
        http.createContext("/", stub::handle);
        http.start();
        System.setProperty("app.orchard.tv.host." + HOST, stub.base());
        return stub;
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests++;
        asked.add(exchange.getRequestURI().toString());
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        try {
            if (path.equals("/HPImageArchive.aspx")) {
                send(exchange, 200, "application/json", archive(param(query, "idx", "0"), param(query, "n", "1"), param(query, "mkt", "en-US")).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/th")) {
                send(exchange, 200, "image/jpeg", image(param(query, "id", path)));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | JSONException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String archive(String idx, String n, String market) throws JSONException {
        int first = Integer.parseInt(idx);
        int count = Integer.parseInt(n);
        JSONArray images = new JSONArray();
        LocalDate today = LocalDate.now();
        for (int i = first; i < first + count; i++) {
            LocalDate day = today.minusDays(i);
            String date = day.format(DateTimeFormatter.BASIC_ISO_DATE);
            String base = "/th?id=OHR.Day" + date + "_" + market;
            JSONObject image = new JSONObject();
            image.put("startdate", date);
            image.put("fullstartdate", date + "1600");
            image.put("url", base + "_1920x1080.jpg");
            image.put("urlbase", base);
            image.put("title", i % 2 == 0 ? "Day " + date : "");
            image.put("copyright", "Picture of " + date + " (" + market + ")");
            images.put(image);
        }
        return new JSONObject().put("images", images).toString();
    }

    static byte[] image(String id) throws IOException {
        boolean uhd = id.endsWith("_UHD.jpg");
        // The picture is one flat colour taken from the id's hash, 64x36 when the id ends in
        // _UHD.jpg and 32x18 otherwise, unlike the real service, which sends a photograph at the
        // size the id names.
        BufferedImage picture = new BufferedImage(uhd ? 64 : 32, uhd ? 36 : 18, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(id.hashCode() & 0xffffff).getRGB();
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                picture.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", out);
        return out.toByteArray();
    }

    private static String param(String query, String name, String fallback) {
        if (query != null) {
            for (String part : query.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).equals(name)) {
                    return java.net.URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return fallback;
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
        System.clearProperty("app.orchard.tv.host." + HOST);
        server.stop(0);
    }
}
