/*
 * Decodes one frame of a film straight from its HD stream, reading through the shared SimpleCache
 * without writing to it. The cache key is PosterStore.cacheKey with Hd quality, so any bytes that
 * AheadPrefetcher or IndexPrefetcher stored for Hd are served from the cache. Bytes not already
 * cached come over HTTP and are not kept.
 */
package app.wallpaper2;

import androidx.media3.datasource.cache.CacheDataSource;
import android.content.Context;
import android.net.Uri;
import android.os.Process;
import kotlin.jvm.functions.Function0;

public final class SampleLoader implements o3.a_2 {
    public final Context context;
    public final long position;
    public final int width;
    public final int height;
    public final boolean useWifi;
    public final VideoSource videoSource;

    public SampleLoader(final Context context, final VideoSource videoSource, final boolean useWifi, final long position, final int width, final int height) {
        this.context = context;
        this.videoSource = videoSource;
        this.useWifi = useWifi;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object b() {
        final int threadPriority = Process.getThreadPriority(Process.myTid());
        // Background priority (10) applies while decoding; the finally block restores the caller's
        // priority even if decoding throws.
        Process.setThreadPriority(10);
        try {
            final CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory();
            cacheDataSourceFactory.setCache(PosterStore.INSTANCE.getCache(this.context));
            cacheDataSourceFactory.setUpstreamDataSourceFactory(PosterStore.defaultHttpConfig());
            cacheDataSourceFactory.setCacheWriteDataSinkFactory(null);
            final VideoSource videoSource = this.videoSource;
            // Always the Hd url, whatever quality is used elsewhere, so the url and the cache key
            // below stay paired.
            final Uri parse = Uri.parse(PosterStore.getFilmUrl(videoSource, AerialEnvironment.Hd, this.useWifi));
            p3.j_2.b(parse);
            return FrameExtractor.decodeFrame(cacheDataSourceFactory, parse, PosterStore.cacheKey(videoSource, AerialEnvironment.Hd), this.position, this.width, this.height);
        }
        finally {
            Process.setThreadPriority(threadPriority);
        }
    }
}
