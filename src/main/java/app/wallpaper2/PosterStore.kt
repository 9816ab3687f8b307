/*
 * Builds Media3 players, media items and prefetch jobs for aerial films around one disk cache
 * shared by the players it creates. getCache creates that cache lazily in the app's cache
 * directory and sets its limit from the free space; createPlayer and getCacheUsage both go through
 * it. Film addresses come from getFilmUrl, and createMediaItem tags each item with a
 * film-and-quality cache key so the same bytes are found again. parseSegmentIndex and
 * getContentLength open data sources themselves, read only what they need, and close each one
 * before returning.
 */
package app.wallpaper2

import android.content.Context
import android.net.Uri
import app.aerial.data.AerialTask
import app.cache.EvictionPolicy
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.mp4.Mp4Extractor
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
    /**
     * Created once by getCache; Volatile lets the check outside the lock see a cache made on
     * another thread.
     */
    @JvmField
    @Volatile
    var cache: o1.s_2? = null
    /**
     * Holds the 64 MiB default until getCache replaces it with a value from free space.
     */
    @JvmField
    @Volatile
    var maxCacheBytes: Long = 64L * 1024 * 1024
    @Volatile
    @JvmField
    var lastAhead: StreamRecord? = null
    /**
     * IO threads with parallelism limited to one, so work sent here, such as poster loads, runs
     * one task at a time.
     */
    val dispatcher: CoroutineDispatcher =
        Dispatchers.IO.limitedParallelism(1)

    /**
     * Reads the total length of [uri] from the Content-Range header of a
     * one-byte request.
     */
    @Throws(n1.t_2::class)
    @JvmStatic
    fun getContentLength(uri: Uri): Long {
        val config = defaultHttpConfig()
        val source = config.createDataSource()
        try {
            // Asks for a single byte from offset 0, so the server's reply says the full size
            // without sending the body.
            source.p(n1.k_2(uri, 0L, 1, null, Collections.emptyMap<String, String>(), 0L, 1L, null, 0))
            // The header is matched ignoring case, and only its first value is used.
            val contentRange = source.g().entries
                .firstOrNull { it.key.equals("Content-Range", ignoreCase = true) }?.value?.firstOrNull()
            // For "bytes 0-0/12345" the text after the last slash gives 12345; an unknown total
            // such as "*" or a missing header ends in the error.
            return contentRange?.substringAfterLast('/')?.toLongOrNull()
                ?: error("no Content-Range: $contentRange")
        } finally {
            // The source is closed even when the header check fails.
            source.close()
        }
    }

    /** HTTP settings with timeouts of 5000 and 8000 ms. */
    @JvmStatic
    fun defaultHttpConfig(): A.o0_2 =
        A.o0_2().setConnectTimeoutMs(5000).setReadTimeoutMs(8000)

    /**
     * A film with id X at a quality whose value is 4 gives "X@4".
     */
    @JvmStatic
    fun cacheKey(film: VideoSource, quality: AerialEnvironment): String =
        "${film.id}@${quality.value}"

    @JvmStatic
    fun createMediaItem(film: VideoSource, quality: AerialEnvironment, preferHttp: Boolean): h1.y_2 {
        // getFilmUrl always returns a string, so the URL-bearing branch below is the one taken.
        val url: String? = getFilmUrl(film, quality, preferHttp)
        val uri = if (url == null) null else Uri.parse(url)
        val id = film.id
        val key = cacheKey(film, quality)
        val localConfig = if (uri != null) {
            // The custom cache key is film and quality only, so the http and https forms of one
            // address share cached bytes.
            MediaItem.Builder().setMediaId(id).setUri(uri).setCustomCacheKey(key).build()
        } else {
            null
        }
        return localConfig ?: MediaItem.Builder().setMediaId(id).build()
    }

    suspend fun cachePoster(context: Context, film: VideoSource, quality: AerialEnvironment, preferHttp: Boolean) {
        // Suspends until the prefetch finishes on an IO thread.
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
        // The ahead prefetch starts only after the poster prefetch has returned.
        cachePoster(context, film, quality, preferHttp)
        withContext(Dispatchers.IO, AerialTask(AheadPrefetcher(context, film, quality, preferHttp, prefetchBytes), null, 14))
    }

    /**
     * Reads [uri] until the extractor reports an index, following up to 8
     * seek requests.
     */
    @Throws(h1.F_2::class, InterruptedIOException::class, UnsupportedEncodingException::class, n1.i_2::class, o1.c_2::class)
    @JvmStatic
    fun parseSegmentIndex(
        sourceFactory: l0.Z_2,
        uri: Uri,
        cacheKey: String?,
    ): E1.C_2 {
        // Empty until IndexCapture, which the extractor writes to, fills it with the index.
        val index = Ref.ObjectRef<E1.C_2?>()
        val extractor = Y1.o_2(SubtitleParser.Factory.UNSUPPORTED, 0)
        extractor.e(IndexCapture(10, index))
        val position = PositionHolder()
        // Starts at byte 0 and moves to each position the extractor asks to seek to.
        var requestPosition = 0L
        repeat(8) {
            // Each pass opens a new source at requestPosition, and the finally below closes it
            // before the next pass.
            val dataSource = sourceFactory.q()
            try {
                val bytesRead = dataSource.p(
                    n1.k_2(uri, 0L, 1, null, Collections.emptyMap<String, String>(), requestPosition, -1L, cacheKey, 0),
                )
                // An unknown length leaves the input unbounded.
                val input = E1.l_2(dataSource, requestPosition, if (bytesRead != -1L) requestPosition + bytesRead else -1L)
                // Media3 read results: 0 means keep reading, 1 means seek to the position held, -1
                // means end of input.
                var result = 0
                while (result == 0 && index.element == null) {
                    result = extractor.i(input, position)
                }
                index.element?.let { return it }
                // Ending the input, or any result other than a seek, without an index fails at
                // once rather than trying again.
                if (result != 1) error("no index")
                // When the index sits past the data read so far, the extractor asks for its offset
                // and the next pass opens there.
                requestPosition = position.a
            } finally {
                dataSource.close()
            }
        }
        error("no index after 8 seeks")
    }

    @JvmStatic
    fun getFilmUrl(film: VideoSource, quality: AerialEnvironment, preferHttp: Boolean): String {
        // Ordinal 2 picks the best address up to 2160 lines, ordinal 3 the best of all, and every
        // other ordinal the fallback address.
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
                // Counts files already in the directory, so data kept from earlier runs still
                // counts toward the limit.
                val existing = dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
                // A quarter of free space plus existing data, held between 64 MiB and
                // 3,000,000,000 bytes: 4 GB free and nothing stored gives 1 GB, while 100 MB free
                // gives 25 MB, which is raised to 64 MiB.
                maxCacheBytes = ((context.applicationContext.cacheDir.usableSpace + existing) / 4)
                    .coerceIn(64L * 1024 * 1024, 3_000_000_000L)
                o1.s_2(
                    dir,
                    evictor,
                    m1.a_2(context.applicationContext.applicationContext),
                ).also { cache = it }
            }
        }

    @JvmStatic
    fun createPlayer(context: Context, quality: AerialEnvironment, preferHttp: Boolean): q1.E_2 {
        val cache = getCache(context)
        val dataSourceFactory = l0.Z_2()
        // Reads go through the shared cache, and misses go to HTTP with the default timeouts.
        dataSourceFactory.setCache(cache)
        dataSourceFactory.setUpstreamDataSourceFactory(defaultHttpConfig())
        val cacheWriteFactory = k0_2()
        cacheWriteFactory.setCache(cache)
        dataSourceFactory.setCacheWriteDataSinkFactory(cacheWriteFactory)
        dataSourceFactory.setFlags(2)
        val ordinal = quality.ordinal
        // Ordinal 2 targets 32 MiB, ordinal 3 targets 48 MiB, and all others target 24 MiB.
        val targetBufferBytes = (if (ordinal == 2) 32 else if (ordinal == 3) 48 else 24) * 1048576
        // Buffer duration checks.
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(10000, 30000, 1000, 2000).setTargetBufferBytes(targetBufferBytes).build()
        val builder = if (preferHttp) {
            // Only HTTP-preferring players get PlaybackFactory as their renderers factory.
            q1.o_2(context, PlaybackFactory(context))
        } else {
            q1.o_2(context)
        }
        builder.setLoadControl(loadControl)
        // The media source factory wraps the caching data source factory, so the player's loads
        // fill and reuse the same cache as the prefetch work.
        val mediaSourceFactory = x1.o_2(dataSourceFactory, E1.m_2())
        mediaSourceFactory.g(A1.i_2(1))
        builder.setMediaSourceFactory(mediaSourceFactory)
        return builder.a().apply {
            T(2)
        }
    }

    /** The bytes held by the cache and the current cache limit. */
    @JvmStatic
    fun getCacheUsage(context: Context): Pair<Long, Long> {
        val cache = getCache(context)
        // Reads the used space while holding the cache's monitor.
        val used = synchronized(cache) { cache.i }
        // The limit is the value getCache set when it created the cache.
        return Pair(used, maxCacheBytes)
    }

    /** DiagnosticReport's name for the cache usage. */
    fun getCacheStats(context: Context): Pair<Long, Long> = getCacheUsage(context)

    /** ScreensaverKt's name for the moment fetched ahead last. */
    val prefetched: StreamRecord?
        get() = lastAhead
}

/* The members PosterStore calls by their R8 letters, each the real Media3 member. */
private fun DataSource.p(spec: androidx.media3.datasource.DataSpec): Long = open(spec)

private fun DataSource.g(): Map<String, List<String>> = responseHeaders

private fun l0.Z_2.q(): DataSource = createDataSource()

private fun Mp4Extractor.e(output: ExtractorOutput) = init(output)

private fun Mp4Extractor.i(input: ExtractorInput, position: PositionHolder): Int = read(input, position)

/**
 * Where the extractor asked to continue; parseSegmentIndex opens its next request there.
 */
private val PositionHolder.a: Long
    get() = position

private fun ExoPlayer.Builder.a(): ExoPlayer = build()

private fun ExoPlayer.T(mode: Int) = setVideoScalingMode(mode)

private fun ProgressiveMediaSource.Factory.g(policy: A1.i_2) = setLoadErrorHandlingPolicy(policy)

private val o1.s_2.i: Long
    get() = cacheSpace

/* The film's addresses as PosterStore reads them from a VideoSource. */
private val VideoSource.id: String
    get() = name

/**
 * The address used for every quality other than ordinals 2 and 3.
 */
private val VideoSource.defaultUrl: String
    get() = fallbackUrl

/** The best address up to UHD (2160 lines). */
private val VideoSource.mediumUrl: String
    get() = urlAt(2160)

/** The best address the film has. */
private val VideoSource.highUrl: String
    get() = urlAt(Int.MAX_VALUE)

/** The prefetchers and the renderers factory under the names used here. */
private typealias PosterPrefetcher = IndexPrefetcher
private typealias PlaybackFactory = RendererFactory
