package app.wallpaper2

import android.content.Context
import android.net.Uri
import app.aerial.data.AerialTask
import app.cache.EvictionPolicy
import app.media.IndexCapture
import java.io.File
import java.io.InterruptedIOException
import java.io.UnsupportedEncodingException
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l.k0_2

object PosterStore {

    val evictor = CacheEvictor(EvictionPolicy(6))
    @Volatile
    var cache: o1.s_2? = null
    @Volatile
    var maxCacheBytes: Long = 64L * 1024 * 1024
    @Volatile
    var state: SessionState? = null
    /**
     * Parallelism 1 runs poster tasks on IO one at a time.
     */
    val dispatcher: CoroutineDispatcher =
        Dispatchers.IO.limitedParallelism(1)

    /**
     * Reads the total length of [uri] from the Content-Range header of a
     * one-byte request.
     */
    @Throws(n1.t_2::class)
    fun getContentLength(uri: Uri): Long {
        val config = defaultHttpConfig()
        val source = n1.o_2(config.j, config.k, config.l as A.m0_2)
        try {
            source.p(n1.k_2(uri, 0L, 1, null, Collections.emptyMap<String, String>(), 0L, 1L, null, 0))
            val contentRange = source.g().entries
                .firstOrNull { it.key.equals("Content-Range", ignoreCase = true) }?.value?.firstOrNull()
            // From "bytes 0-0/5000" this gives 5000; a missing header or a "*" total throws.
            return contentRange?.substringAfterLast('/')?.toLongOrNull()
                ?: error("no Content-Range: $contentRange")
        } finally {
            source.close()
        }
    }

    /** HTTP settings with timeouts of 5000 and 8000 ms. */
    fun defaultHttpConfig(): A.o0_2 =
        A.o0_2().apply { j = 5000; k = 8000 }

    /**
     * Id and quality value are joined with @, so each quality of a film gets its own key.
     */
    fun cacheKey(film: VideoSource, quality: AerialEnvironment): String =
        "${film.id}@${quality.value}"

    fun createMediaItem(film: VideoSource, quality: AerialEnvironment, preferHttp: Boolean): h1.y_2 {
        val options = E1.s_2()
        h1.X_2()
        val offsets = h1.t_2()
        val metadata = h1.w_2.a
        val url: String? = getFilmUrl(film, quality, preferHttp)
        val uri = if (url == null) null else Uri.parse(url)
        val id = film.id
        val key = cacheKey(film, quality)
        val localConfig = if (uri != null) {
            h1.v_2(uri, null, null, Collections.emptyList(), key, N2.Y_2.m, -9223372036854775807L)
        } else {
            null
        }
        return h1.y_2(id, h1.s_2(options), localConfig, h1.u_2(offsets), h1.B_2.B, metadata)
    }

    suspend fun cachePoster(context: Context, film: VideoSource, quality: AerialEnvironment, preferHttp: Boolean) {
        withContext(Dispatchers.IO, AerialTask(PosterPrefetcher(context, film, quality, preferHttp), null, 14))
    }

    /**
     * Runs the poster prefetch for one film, then the ahead prefetch, each on
     * the IO dispatcher.
     */
    suspend fun playFilm(
        context: Context,
        film: VideoSource,
        quality: AerialEnvironment,
        preferHttp: Boolean,
        prefetchBytes: Long,
    ) {
        // Runs to completion before the ahead prefetch starts.
        cachePoster(context, film, quality, preferHttp)
        withContext(Dispatchers.IO, AerialTask(AheadPrefetcher(context, film, quality, preferHttp, prefetchBytes), null, 14))
    }

    /**
     * Reads [uri] until the extractor reports an index, following up to 8
     * seek requests.
     */
    @Throws(h1.F_2::class, InterruptedIOException::class, UnsupportedEncodingException::class, n1.i_2::class, o1.c_2::class)
    fun parseSegmentIndex(
        sourceFactory: l0.Z_2,
        uri: Uri,
        cacheKey: String?,
    ): E1.C_2 {
        val index = Ref.ObjectRef<E1.C_2?>()
        val extractor = Y1.o_2(b2.h_2.e, 0)
        extractor.e(IndexCapture(10, index))
        val position = E1.s_2(0)
        // Each pass opens a fresh source from here; passes after the first start where the
        // extractor asked to seek.
        var requestPosition = 0L
        repeat(8) {
            val dataSource = sourceFactory.q()
            try {
                val bytesRead = dataSource.p(
                    n1.k_2(uri, 0L, 1, null, Collections.emptyMap<String, String>(), requestPosition, -1L, cacheKey, 0),
                )
                // An unknown length leaves the input unbounded.
                val input = E1.l_2(dataSource, requestPosition, if (bytesRead != -1L) requestPosition + bytesRead else -1L)
                var result = 0
                // A result of 0 means keep reading; the loop stops early once the capture fills
                // index.
                while (result == 0 && index.element == null) {
                    result = extractor.i(input, position)
                }
                index.element?.let { return it }
                // Only result 1 leads to another pass; any other result without an index throws.
                if (result != 1) error("no index")
                // position.a holds the offset the extractor wants next.
                requestPosition = position.a
            } finally {
                dataSource.close()
            }
        }
        error("no index after 8 seeks")
    }

    fun getFilmUrl(film: VideoSource, quality: AerialEnvironment, preferHttp: Boolean): String {
        // Ordinals 2 and 3 pick medium and high URLs; any other uses defaultUrl.
        val raw = when (quality.ordinal) {
            2 -> film.mediumUrl
            3 -> film.highUrl
            else -> film.defaultUrl
        }
        return if (preferHttp) raw.replace("https://", "http://") else raw
    }

    fun getCache(context: Context): o1.s_2 =
        cache ?: synchronized(this) {
            cache ?: run {
                val dir = File(context.applicationContext.cacheDir, "aerials")
                // Counting files already cached keeps a full cache from shrinking its own limit.
                val existing = dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
                // A quarter of free plus cached bytes, kept within 64 MiB to 3,000,000,000;
                // 4,000,000,000 free and 400,000,000 cached gives 1,100,000,000.
                maxCacheBytes = ((context.applicationContext.cacheDir.usableSpace + existing) / 4)
                    .coerceIn(64L * 1024 * 1024, 3_000_000_000L)
                o1.s_2(
                    dir,
                    evictor,
                    m1.a_2(context.applicationContext.applicationContext, "exoplayer_internal.db", null, 1),
                ).also { cache = it }
            }
        }

    fun createPlayer(context: Context, quality: AerialEnvironment, preferHttp: Boolean): q1.E_2 {
        val cache = getCache(context)
        val dataSourceFactory = l0.Z_2()
        dataSourceFactory.k = cache
        dataSourceFactory.n = defaultHttpConfig()
        val cacheWriteFactory = k0_2(5, false)
        cacheWriteFactory.j = cache
        dataSourceFactory.m = cacheWriteFactory
        dataSourceFactory.i = false
        dataSourceFactory.j = 2
        // Buffer duration checks.
        q1.j_2.a(1000, 0, "bufferForPlaybackMs", "0")
        q1.j_2.a(2000, 0, "bufferForPlaybackAfterRebufferMs", "0")
        q1.j_2.a(10000, 1000, "minBufferMs", "bufferForPlaybackMs")
        q1.j_2.a(10000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        q1.j_2.a(30000, 10000, "maxBufferMs", "minBufferMs")
        val ordinal = quality.ordinal
        // Ordinal 2 gets 32 MiB, 3 gets 48 MiB, anything else 24 MiB.
        val targetBufferBytes = (if (ordinal == 2) 32 else if (ordinal == 3) 48 else 24) * 1048576
        val loadControl = q1.j_2(A1.f_2(), 10000, 30000, 1000, 2000, targetBufferBytes)
        val builder = if (preferHttp) {
            q1.o_2(context, q1.n_2(2, PlaybackFactory(context)), q1.c_2(context, 3))
        } else {
            q1.o_2(context)
        }
        k1.b_2.j(!builder.t)
        builder.f = q1.n_2(0, loadControl)
        val mediaSourceFactory = x1.o_2(dataSourceFactory, E1.m_2())
        mediaSourceFactory.g(A1.i_2(1))
        k1.b_2.j(!builder.t)
        builder.d = q1.n_2(1, mediaSourceFactory)
        return builder.a().apply {
            V()
            Q()
            T(2)
        }
    }

    /** The bytes held by the cache and the current cache limit. */
    fun getCacheUsage(context: Context): Pair<Long, Long> {
        val cache = getCache(context)
        val used = synchronized(cache) { cache.i }
        return Pair(used, maxCacheBytes)
    }
}
