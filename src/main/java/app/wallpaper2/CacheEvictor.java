package app.wallpaper2;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheSpan;
import core.Environment;

import java.util.TreeSet;

/**
 * totalBytes tracks the summed k of the spans in the set. The environment argument is not used.
 */
public final class CacheEvictor implements androidx.media3.datasource.cache.CacheEvictor {
    public long totalBytes;
    public final TreeSet spans;

    public CacheEvictor(final Environment environment) {
        super();
        this.spans = new TreeSet<CacheSpan>(CacheEvictor::compareSpans);
    }

    public final void onSpanAdded(final Cache simpleCache, final CacheSpan cacheSpan) {
        // Trimming with 0 right after adding keeps the total within the limit once this span
        // counts.
        this.spans.add(cacheSpan);
        this.totalBytes += cacheSpan.length;
        this.trim(simpleCache, 0L);
    }

    public final void onSpanRemoved(final Cache simpleCache, final CacheSpan cacheSpan) {
        p3.j_2.e(cacheSpan, "span");
        this.spans.remove(cacheSpan);
        this.totalBytes -= cacheSpan.length;
    }

    public final void trim(final Cache cache, final long n) {
        p3.j_2.e(cache, "cache");
        final long longValue = PosterStore.maxCacheBytes;
        // drop spans from the front of the set until the extra bytes fit
        while (this.totalBytes + n > longValue && !this.spans.isEmpty()) {
            final CacheSpan first = (CacheSpan) this.spans.first();
            final Cache simpleCache = cache;
            synchronized (simpleCache) {
                simpleCache.removeSpan(first);
            }
        }
    }

    /** Least recently used first; spans touched at the same time keep the cache's own order. */
    private static int compareSpans(final CacheSpan left, final CacheSpan right) {
        final long touched = left.lastTouchTimestamp - right.lastTouchTimestamp;
        return touched == 0 ? left.compareTo(right) : touched < 0 ? -1 : 1;
    }

    @Override
    public boolean requiresCacheSpanTouches() {
        return true;
    }

    @Override
    public void onCacheInitialized() {
    }

    /** Room is made for a file about to be written. */
    @Override
    public void onStartFile(final Cache cache, final String key, final long position, final long length) {
        // An unknown length (-1) makes room for nothing more.
        if (length != -1) {
            this.trim(cache, length);
        }
    }

    /** A read moves the span to the back of the eviction order. */
    @Override
    public void onSpanTouched(final Cache cache, final CacheSpan oldSpan, final CacheSpan newSpan) {
        this.onSpanRemoved(cache, oldSpan);
        this.onSpanAdded(cache, newSpan);
    }
}
