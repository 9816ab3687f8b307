/*
 * Makes sure the first 256 KiB and the last 1 MiB of one film are in the shared SimpleCache,
 * downloading them only when either range is missing. The film's byte length comes from the
 * cache's metadata or, when none is stored, from PosterStore.getContentLength. It is then saved as
 * metadata so the next call can place the tail range without the network. Each range is written by
 * a CacheWriter over a cache-writing source with an HTTP upstream. Errors inside the fetch are
 * caught and logged, and b() returns Z2.o_2.a whether or not it fetched.
 */
package app.wallpaper2;
import androidx.media3.datasource.cache.ContentMetadataMutations;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DataSource;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class IndexPrefetcher implements o3.a_2 {
    public final Context context;
    public final AerialEnvironment quality;
    public final boolean useWifi;
    public final VideoSource videoSource;

    public IndexPrefetcher(final Context context, final VideoSource videoSource, final AerialEnvironment quality, final boolean useWifi) {
        this.context = context;
        this.videoSource = videoSource;
        this.quality = quality;
        this.useWifi = useWifi;
    }

    @Override
    public final Object b() {
        final boolean useWifi = this.useWifi;
        final SimpleCache cache = PosterStore.INSTANCE.getCache(this.context);
        final VideoSource videoSource = this.videoSource;
        final AerialEnvironment quality = this.quality;
        final String cacheKey = PosterStore.cacheKey(videoSource, quality);
        // A length of 0 or below means none is known; that forces a fetch, since the tail range
        // can't be placed without it.
        long contentLength = k1.e_2.d(cache.getContentMetadata(cacheKey));
        // the head and the tail of the film must both be cached
        if (contentLength <= 0L || !cache.isCached(cacheKey, 0L, 262144L) || !cache.isCached(cacheKey, contentLength - 1048576L, 1048576L)) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            Object obj;
            try {
                final Uri parse = Uri.parse(PosterStore.getFilmUrl(videoSource, quality, useWifi));
                if (contentLength <= 0L) {
                    p3.j_2.b(parse);
                    contentLength = PosterStore.getContentLength(parse);
                }
                final ContentMetadataMutations contentMetadataEditor = new ContentMetadataMutations();
                // "exo_len" is the key Media3 uses for content length, and the value is written
                // even when it was read from the cache. If a download below then fails, the stored
                // length still spares the next call the network length lookup.
                contentMetadataEditor.set("exo_len", contentLength);
                cache.applyContentMetadataMutations(cacheKey, contentMetadataEditor);
                final DefaultHttpDataSource.Factory defaultHttpConfig = PosterStore.defaultHttpConfig();
                final Pair head = new Pair(0L, 262144L);
                // Ranges are (start, length) pairs matching the isCached checks above. For a
                // 50,000,000-byte film the tail starts at 48,951,424 (50,000,000 − 1,048,576) and
                // runs to the last byte.
                for (final Pair pair : (List<Pair>) a3.n_2.S(new Pair[] { head, new Pair(contentLength - 1048576L, 1048576L) })) {
                    final long longValue = ((Number) pair.getFirst()).longValue();
                    final long longValue2 = ((Number) pair.getSecond()).longValue();
                    final Map map = Collections.EMPTY_MAP;
                    k1.b_2.l(parse, "The uri must be set.");
                    final DataSpec dataSpec = n1.Media3NamesKt.k_2(parse, 0L, 1, null, map, longValue, longValue2, cacheKey, 0);
                    final DataSource upstream = defaultHttpConfig.createDataSource();
                    final CacheDataSink cacheSink = new CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE);
                    final FileDataSource cacheSource = new FileDataSource();
                    // A new upstream, sink and source are made for each range; bytes already
                    // cached are read from the cache rather than fetched again.
                    final CacheDataSource dataSource = new CacheDataSource(cache, upstream, cacheSource, cacheSink, 0, null);
                    new CacheWriter(dataSource, dataSpec, null, null).cache();
                }
                // On success, obj holds the int that Log.i returns, not data.
                obj = Log.i("AerialStream", "index of " + cacheKey + " fetched in " + (SystemClock.elapsedRealtime() - elapsedRealtime) + " ms");
            }
            catch (Throwable t) {
                obj = P.f_2.t(t);
            }
            final Throwable exceptionOrNull = Z2.k_2.a(obj);
            if (exceptionOrNull != null) {
                Log.w("AerialStream", "could not fetch the index of " + cacheKey, exceptionOrNull);
            }
        }
        return Z2.o_2.a;
    }
}
