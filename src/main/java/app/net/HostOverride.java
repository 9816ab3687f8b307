package app.net;

/**
 * Points a request meant for an outside web server at another address. A run or a test sets the
 * system property "app.orchard.tv.host.HOST" (HOST as it appears in the url, for example
 * cn.bing.com) to a base such as http://127.0.0.1:PORT; the url then keeps its path and query
 * under that base. Without the property the url is used as it is.
 */
public final class HostOverride {
    private HostOverride() {
    }

    public static String apply(String url) {
        int start = url.indexOf("://");
        if (start < 0) {
            return url;
        }
        start += 3;
        int end = url.indexOf('/', start);
        if (end < 0) {
            end = url.length();
        }
        String base = System.getProperty("app.orchard.tv.host." + url.substring(start, end));
        return base == null ? url : base + url.substring(end);
    }
}
