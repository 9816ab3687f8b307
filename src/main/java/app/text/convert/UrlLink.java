package app.text.convert;

/**
 * Compose's text links as the merged branch app.aerial.DispatchTask 22 opens them: a link to a URL.
 * app.aerial.DispatchTask 22 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class UrlLink extends LinkAnnotation {
    public final String url;

    public UrlLink(String url) {
        this.url = url;
    }
}
