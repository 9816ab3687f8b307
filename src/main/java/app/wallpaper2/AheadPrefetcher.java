package app.wallpaper2;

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
        final o1.s_2 cache = PosterStore.INSTANCE.getCache(this.context);
        final String cacheKey = PosterStore.cacheKey(this.videoSource, this.quality);
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        Object length;
        try {
            final Uri parse = Uri.parse(PosterStore.getFilmUrl(this.videoSource, this.quality, this.useWifi));
            final l0.Z_2 cacheDataSourceFactory = new l0.Z_2();
            cacheDataSourceFactory.k = cache;
            cacheDataSourceFactory.n = PosterStore.defaultHttpConfig();
            cacheDataSourceFactory.m = null;
            cacheDataSourceFactory.i = true;
            p3.j_2.b(parse);
            final E1.C_2 segmentIndex = PosterStore.parseSegmentIndex(cacheDataSourceFactory, parse, cacheKey);
            // Converts milliseconds to microseconds, e.g. 90,000 ms becomes 90,000,000.
            final long n = this.aheadMillis * 1000;
            // Positions within 3,000,000 of m() are refused, in the same unit as n.
            if (n > segmentIndex.m() - 3000000) {
                throw new IllegalStateException("too near the end");
            }
            final long position = segmentIndex.k(n).a.b;
            final A.o0_2 httpConfig = PosterStore.defaultHttpConfig();
            final Map map = Collections.EMPTY_MAP;
            // Fetches 6,291,456 bytes (6 MiB) from the byte position the index gives for n.
            final n1.k_2 dataSpec = new n1.k_2(parse, 0L, 1, null, map, position, 6291456L, cacheKey, 0);
            final n1.h_2 upstream = httpConfig.q();
            final o1.d_2 cacheSink = new o1.d_2(cache);
            final n1.r_2 cacheSource = new n1.r_2(false);
            final o1.e_2 dataSource = new o1.e_2(cache, upstream, cacheSource, cacheSink, 0);
            new o1.j_2(dataSource, dataSpec).a();
            // lastAhead is set only after the fetch finishes without throwing.
            PosterStore.lastAhead = new StreamRecord(this.videoSource.name, this.quality, this.aheadMillis);
            // The log call's return value only marks success for the check below.
            length = Log.i("AerialStream", cacheKey + " at " + this.aheadMillis + " ms fetched ahead in " + (SystemClock.elapsedRealtime() - elapsedRealtime) + " ms");
        }
        catch (Throwable t) {
            length = P.f_2.t(t);
        }
        final Throwable exceptionOrNull = Z2.k_2.a(length);
        if (exceptionOrNull != null) {
            Log.w("AerialStream", "could not fetch " + cacheKey + " at " + this.aheadMillis + " ms ahead", exceptionOrNull);
        }
        return new Z2.k_2(length);
    }
}
