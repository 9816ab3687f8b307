/*
 * Copies into the shared SimpleCache a stretch of one film that starts at a chosen offset from its
 * beginning, so later reads from that point can come from the cache. b() reads the film's seek
 * index through a read-only cache view and turns the offset into a byte position. It then runs a
 * CacheWriter whose source writes to that same cache over a new HTTP upstream. On success it
 * records the fetch in PosterStore.lastAhead and logs the time taken; errors inside the fetch are
 * caught and logged as warnings.
 */
package app.wallpaper2;
import androidx.media3.extractor.SeekMap;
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
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class AheadPrefetcher implements o3.a_2 {
    public final Context context;
    public final AerialEnvironment quality;
    public final boolean useWifi;
    public final long aheadMillis;
    public final VideoSource videoSource;

    public AheadPrefetcher(final Context context, final VideoSource videoSource, final AerialEnvironment quality, final boolean useWifi, final long aheadMillis) {
        this.context = context;
        this.videoSource = videoSource;
        this.quality = quality;
        this.useWifi = useWifi;
        this.aheadMillis = aheadMillis;
    }

    @Override
    public final Object b() {
        final SimpleCache cache = PosterStore.INSTANCE.getCache(this.context);
        final String cacheKey = PosterStore.cacheKey(this.videoSource, this.quality);
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        Object length;
        try {
            final Uri parse = Uri.parse(PosterStore.getFilmUrl(this.videoSource, this.quality, this.useWifi));
            final CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
            cacheDataSourceFactory.setCache(cache);
            cacheDataSourceFactory.setUpstreamDataSourceFactory(PosterStore.defaultHttpConfig());
            cacheDataSourceFactory.setCacheWriteDataSinkFactory(null);
            // setCacheWriteDataSinkFactory(null) also makes the cache read-only.
            p3.j_2.b(parse);
            final SeekMap segmentIndex = PosterStore.parseSegmentIndex(cacheDataSourceFactory, parse, cacheKey);
            // Milliseconds become microseconds, the unit of SeekMap durations, so 90000 ms becomes
            // 90,000,000 µs.
            final long n = this.aheadMillis * 1000;
            // Offsets within the last 3,000,000 µs (3 s) are refused. With a 100 s film the limit
            // is 97 s, so 96 s passes and 98 s throws; the throw lands in the catch below and is
            // only logged.
            if (n > segmentIndex.getDurationUs() - 3000000) {
                throw new IllegalStateException("too near the end");
            }
            // Byte offset of the first seek point the index returns for that time; the download
            // starts there.
            final long position = segmentIndex.getSeekPoints(n).first.position;
            final DefaultHttpDataSource.Factory httpConfig = PosterStore.defaultHttpConfig();
            final Map map = Collections.EMPTY_MAP;
            // Request for 6291456 bytes (6 × 1 MiB) from that seek position under the film's cache
            // key, so the stored bytes line up with later reads that use the same key.
            final DataSpec dataSpec = n1.Media3NamesKt.k_2(parse, 0L, 1, null, map, position, 6291456L, cacheKey, 0);
            final DataSource upstream = httpConfig.createDataSource();
            final CacheDataSink cacheSink = new CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE);
            final FileDataSource cacheSource = new FileDataSource();
            // Unlike the parse step above, this source has a CacheDataSink, so what the upstream
            // returns is written into the cache.
            final CacheDataSource dataSource = new CacheDataSource(cache, upstream, cacheSource, cacheSink, 0, null);
            new CacheWriter(dataSource, dataSpec, null, null).cache();
            // Set only after cache() returns without throwing, so lastAhead names the last offset
            // whose range was written.
            PosterStore.lastAhead = new StreamRecord(this.videoSource.name, this.quality, this.aheadMillis);
            // On success, length holds the int that Log.i returns, not a byte count.
            length = Log.i("AerialStream", cacheKey + " at " + this.aheadMillis + " ms fetched ahead in " + (SystemClock.elapsedRealtime() - elapsedRealtime) + " ms");
        }
        catch (Throwable t) {
            length = P.f_2.t(t);
        }
        final Throwable exceptionOrNull = Z2.k_2.a(length);
        if (exceptionOrNull != null) {
            Log.w("AerialStream", "could not fetch " + cacheKey + " at " + this.aheadMillis + " ms ahead", exceptionOrNull);
        }
        return Z2.k_2.box(length);
    }
}
