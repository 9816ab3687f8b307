package app.wallpaper2;

import core.Environment;

import java.util.TreeSet;

/**
 * totalBytes tracks the summed k of the spans in the set. The environment argument is not used.
 */
public final class CacheEvictor {
    public long totalBytes;
    public final TreeSet spans;

    public CacheEvictor(final Environment environment) {
        super();
        this.spans = new TreeSet(new J2.d_2(1, new F2.n_2(9, (byte) 0)));
    }

    public final void addSpan(final o1.s_2 simpleCache, final o1.t_2 cacheSpan) {
        // Trimming with 0 right after adding keeps the total within the limit once this span
        // counts.
        this.spans.add(cacheSpan);
        this.totalBytes += cacheSpan.k;
        this.trim(simpleCache, 0L);
    }

    public final void removeSpan(final o1.s_2 simpleCache, final o1.i_2 cacheSpan) {
        p3.j_2.e(cacheSpan, "span");
        this.spans.remove(cacheSpan);
        this.totalBytes -= cacheSpan.k;
    }

    public final void trim(final o1.b_2 cache, final long n) {
        p3.j_2.e(cache, "cache");
        final long longValue = PosterStore.maxCacheBytes;
        // drop spans from the front of the set until the extra bytes fit
        while (this.totalBytes + n > longValue && !this.spans.isEmpty()) {
            final o1.i_2 first = (o1.i_2) this.spans.first();
            final o1.s_2 simpleCache = (o1.s_2) cache;
            synchronized (simpleCache) {
                simpleCache.l(first);
            }
        }
    }
}
