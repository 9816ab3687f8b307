package app.wallpaper2;

import java.util.ArrayList;
import java.util.ListIterator;
import kotlin.Pair;

public final class VideoSource {
    public final String credit;
    public final String fallbackUrl;
    public final String name;
    public final String subtitle;
    public final String title;
    public final ArrayList urls;

    /**
     * The third argument is accepted but never stored.
     */
    public VideoSource(final String name, final String fallbackUrl, final String ignored, final String title, final String subtitle, final String credit, final ArrayList urls) {
        this.name = name;
        this.fallbackUrl = fallbackUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.credit = credit;
        this.urls = urls;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Scans urls from the end and takes the last pair whose first value is at most n. For (0,a),
     * (720,b), (1080,c) and n = 900 the answer is b.
     */
    public final String urlAt(final int n) {
        final ArrayList urls = this.urls;
        final ListIterator listIterator = urls.listIterator(urls.size());
        Object previous;
        // the last entry whose first value does not exceed n
        do {
            if (!listIterator.hasPrevious()) {
                previous = null;
                break;
            }
            previous = listIterator.previous();
        } while (((Number) ((Pair) previous).getFirst()).intValue() > n);
        final Pair pair = (Pair) previous;
        // Falls back when every first value exceeds n, and also when the chosen pair's url is
        // null. Earlier pairs are not tried.
        if (pair != null) {
            final String url = (String) pair.getSecond();
            if (url != null) {
                return url;
            }
        }
        return this.fallbackUrl;
    }

    /**
     * The home screen's url of the film (no size asked for): the fallback url that urlAt also
     * falls back to. May be null; the home screen then uses the artwork url.
     */
    public final String getUrl() {
        return this.fallbackUrl;
    }
}
