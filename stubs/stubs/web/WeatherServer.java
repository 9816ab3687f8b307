package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in, on loopback, for the outside servers the weather uses: ipv4.icanhazip.com (the public
 * address), ipwho.is and ipinfo.io (a place for an address), geocoding-api.open-meteo.com (place
 * search) and api.open-meteo.com (the forecast). Every answer is computed from the request: the
 * address from nothing, the place from the address, search results from the name, and the weather
 * from the coordinates (temperature from the latitude, weather code from the longitude). start()
 * points each host at "base/host" through the system properties app.net.HostOverride reads.
 */
public final class WeatherServer implements AutoCloseable {
    public static final String[] HOSTS = {
        "ipv4.icanhazip.com", "ipwho.is", "ipinfo.io", "geocoding-api.open-meteo.com", "api.open-meteo.com"
    };
    public static final String ADDRESS = "203.0.113.7";

    private final HttpServer server;
    public String lastQuery;

    private WeatherServer(HttpServer server) {
        this.server = server;
    }

    public static WeatherServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        WeatherServer stub = new WeatherServer(http);
        http.createContext("/", stub::handle);
        http.start();
        for (String host : HOSTS) {
            System.setProperty("app.orchard.tv.host." + host, stub.base() + "/" + host);
        }
        return stub;
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        lastQuery = query;
        int slash = path.indexOf('/', 1);
        String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
        String rest = slash < 0 ? "/" : path.substring(slash);
        try {
            switch (host) {
                case "ipv4.icanhazip.com":
                    // Always ADDRESS, whoever asks, where the real service answers with the
                    // caller's own public address.
                    send(exchange, 200, ADDRESS + "\n");
                    return;
                case "ipwho.is":
                    send(exchange, 200, placeFor(rest.length() > 1 ? rest.substring(1) : ADDRESS).toString());
                    return;
                case "ipinfo.io": {
                    // Any address in the path is ignored here, and the answer is always the place
                    // for ADDRESS, unlike the real service, which looks up the address it is
                    // given.
                    JSONObject place = placeFor(ADDRESS);
                    send(exchange, 200, new JSONObject()
                            .put("loc", place.getDouble("latitude") + "," + place.getDouble("longitude"))
                            .put("city", place.getString("city"))
                            .put("country", place.getString("country_code")).toString());
                    return;
                }
                case "geocoding-api.open-meteo.com":
                    send(exchange, 200, search(param(query, "name", ""), Integer.parseInt(param(query, "count", "10"))).toString());
                    return;
                case "api.open-meteo.com":
                    send(exchange, 200, forecast(Double.parseDouble(param(query, "latitude", "0")), Double.parseDouble(param(query, "longitude", "0"))).toString());
                    return;
                default:
                    send(exchange, 404, "no such host " + host);
            }
        } catch (RuntimeException | JSONException e) {
            send(exchange, 400, String.valueOf(e));
        }
    }

    /** A place whose coordinates come from the address' last two parts. */
    static JSONObject placeFor(String address) throws JSONException {
        String[] parts = address.split("\\.");
        int a = parts.length == 4 ? Integer.parseInt(parts[2]) : 0;
        int b = parts.length == 4 ? Integer.parseInt(parts[3]) : 0;
        return new JSONObject()
                .put("success", parts.length == 4)
                .put("latitude", 30.0 + a / 10.0)
                .put("longitude", 110.0 + b / 10.0)
                .put("city", "City " + address)
                .put("country_code", "CN");
    }

    /** Up to count places named after the query; the first has the largest population. */
    static JSONObject search(String name, int count) throws JSONException {
        JSONObject root = new JSONObject();
        String trimmed = name.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("nowhere")) {
            return root;
        }
        JSONArray results = new JSONArray();
        int hash = Math.abs(trimmed.hashCode());
        for (int i = 0; i < Math.min(count, 2); i++) {
            results.put(new JSONObject()
                    .put("name", trimmed + (i == 0 ? "" : " " + i))
                    .put("latitude", (hash % 9000) / 100.0 - i)
                    .put("longitude", (hash % 18000) / 100.0 - i)
                    .put("country_code", i == 0 ? "US" : "CN")
                    .put("population", 1000000L / (i + 1)));
        }
        return root.put("results", results);
    }

    /** Temperature 30 - latitude/3; the weather code is the longitude's whole degrees, 0 to 99. */
    static JSONObject forecast(double latitude, double longitude) throws JSONException {
        double temperature = 30.0 - latitude / 3.0;
        int code = ((int) Math.floor(Math.abs(longitude))) % 100;
        // Every call returns these same fields, with is_day fixed at 1 and one day of highs and
        // lows, whatever the query asks for, unlike the real forecast service, which returns the
        // variables requested.
        return new JSONObject()
                .put("current", new JSONObject().put("temperature_2m", temperature).put("weather_code", code).put("is_day", 1))
                .put("daily", new JSONObject()
                        .put("temperature_2m_max", new JSONArray().put(temperature + 4))
                        .put("temperature_2m_min", new JSONArray().put(temperature - 4)));
    }

    private static String param(String query, String name, String fallback) {
        if (query != null) {
            for (String part : query.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return fallback;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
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
