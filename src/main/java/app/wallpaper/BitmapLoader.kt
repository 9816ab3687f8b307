package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import aerial.mitv.AerialLog
import app.wallpaper2.FilmQuality
import app.wallpaper2.FilmUrls
import app.wallpaper2.SourceStore
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.RejectedExecutionException

internal class BitmapLoader(@JvmField val context: Context) {
    /** Opens that failed both ways, in a row. */
    @Volatile
    @JvmField
    var failureCount = 0

    /** Whether film files are opened through the app's own [HttpRangeDataSource] instead of by URL. */
    @Volatile
    @JvmField
    var useAppFallback = false

    /** The holder whose executor runs the decodes; replaced when a read gets stuck. */
    @Volatile
    @JvmField
    var state = MetadataRetrieverHolder()

    /**
     * Decodes the frame of the film of the source named [url] at [posMs] milliseconds, at
     * [width] by [height], as a mutable ARGB_8888 bitmap. [closest] asks for the exact frame,
     * else [key] for the nearest key frame, else the key frame before the position.
     * The decode is logged unless [quiet] is set and it succeeded. A green frame is dropped.
     */
    suspend fun readFrame(
        url: String,
        posMs: Long,
        width: Int,
        height: Int,
        closest: Boolean,
        quiet: Boolean = true,
        key: Boolean = true
    ): Bitmap? {
        // While isStillGlassNeeded holds, no decode is queued and null comes back; the check is
        // repeated in runWithTimeout for other callers.
        if (isStillGlassNeeded(context)) return null
        val start = SystemClock.elapsedRealtime()
        val raw = runWithTimeout("frame") {
            decodeFrame(url, posMs, closest, key, width, height)
        }
        if (!quiet || raw == null) {
            AerialLog.log(
                "wallpaper ${if (closest) "frame" else if (key) "key frame" else "glass frame"} " +
                    "decoded: ${raw != null} in ${SystemClock.elapsedRealtime() - start} ms"
            )
        }
        var bitmap = raw
        if (bitmap != null) {
            // The API 27 decode keeps the film's aspect ratio and the older one returns full size,
            // so the result can differ from the size asked for.
            if (bitmap.width != width || bitmap.height != height) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
            // createScaledBitmap and the retriever may give an immutable or non-ARGB_8888 bitmap;
            // the copy keeps the mutable ARGB_8888 promise.
            if (!bitmap.isMutable || bitmap.config != Bitmap.Config.ARGB_8888) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
        return if (bitmap?.classifyFrame() == "green") {
            AerialLog.log("wallpaper decoded frame is green; not used")
            null
        } else bitmap
    }

    /** A frame decoded through [decodeKeyFrame] instead of this loader's retriever. */
    suspend fun fetchFrame(url: String, posMicros: Long, w: Int, h: Int, firstGrab: Boolean): Bitmap? =
        decodeKeyFrame(context, url, posMicros, w, h, firstGrab)?.bitmap

    /**
     * The blocking decode, run on the holder's executor (see [runWithTimeout]). A failed
     * decode lets the holder's retriever go.
     */
    private fun MetadataRetrieverHolder.decodeFrame(
        url: String, posMs: Long, closest: Boolean, key: Boolean,
        w: Int, h: Int
    ): Bitmap? {
        val r = retrieverFor(url) ?: return null
        // For example, 2500 ms becomes 2_500_000 microseconds.
        val us = posMs * 1000  // the retriever takes microseconds
        val option = when {
            closest -> MediaMetadataRetriever.OPTION_CLOSEST
            key -> MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            else -> MediaMetadataRetriever.OPTION_PREVIOUS_SYNC
        }
        return try {
            if (Build.VERSION.SDK_INT >= 27) r.getScaledFrameAtTime(us, option, w, h)
            else r.getFrameAtTime(us, option)
        } catch (e: Exception) {
            AerialLog.log("wallpaper frame decode failed: ${e.javaClass.simpleName}")
            // With the retriever released, the next decode opens the film again.
            release()
            null
        }
    }

    /**
     * Runs [body] on the current holder's executor and waits up to ten seconds for it. A read
     * still running after that abandons the holder: the stuck file is recorded in the
     * preferences and in the offline state, and the next read gets a new holder.
     */
    suspend fun runWithTimeout(
        what: String,
        body: MetadataRetrieverHolder.() -> Bitmap?
    ): Bitmap? {
        if (isStillGlassNeeded(context)) return null
        // Kept so a timeout replaces only the holder this read ran on.
        val current = state
        val result = CompletableDeferred<Bitmap?>()
        val start = SystemClock.elapsedRealtime()
        try {
            current.executor.execute {
                try {
                    result.complete(current.body())
                } catch (e: Throwable) {
                    // Any throw ends the wait at once with null, not after ten seconds.
                    result.complete(null)
                }
            }
        } catch (e: RejectedExecutionException) {
            return null  // the holder's executor has been shut down
        }
        val frame = withTimeoutOrNull(10_000L) { result.await() }
        // A completed null is a failed decode; only a read still running counts as stuck.
        if (frame == null && !result.isCompleted) {
            // Only one of several reads timing out on the same holder replaces it and records the
            // stuck file.
            synchronized(this) {
                if (state !== current) return null  // another read replaced the holder meanwhile
                state = MetadataRetrieverHolder()
            }
            // A retriever the stuck read opens later is released instead of kept (see
            // retrieverFor).
            current.abandoned = true
            val ctx = context
            cachedStuckBoot = true
            // The boot count where the system keeps one, else the boot time in minutes, negated.
            val bootCount = if (Build.VERSION.SDK_INT >= 24)
                Settings.Global.getInt(ctx.contentResolver, "boot_count", -1) else -1
            // For example, a boot 30_000_000 minutes after the epoch gives -30_000_000; negative
            // values never match a boot count of 0 or more.
            val boot = if (bootCount >= 0) bootCount.toLong()
            else -(System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 60000L
            ctx.getSharedPreferences("wallpaper_frames", Context.MODE_PRIVATE).edit()
                .putLong("stuck_boot", boot)
                .putInt("stuck_version", 6)
                .apply()
            appContext?.let { WallpaperController.offline.value = isStillGlassNeeded(it) }
            AerialLog.log(
                "wallpaper film file stuck ($what, " +
                    "${SystemClock.elapsedRealtime() - start} ms); not read again until " +
                    "it returns or the TV restarts"
            )
            try {
                // Runs once the stuck read returns; the executor takes nothing after it.
                current.executor.execute {
                    current.release()
                }
                // After shutdown, the queued release still runs, and later reads on this holder
                // get RejectedExecutionException and return null.
                current.executor.shutdown()
            } catch (e: Throwable) {
            }
        }
        return frame
    }

    /**
     * Counts opens that failed both ways; at two in a row, frames are decoded in the app
     * from then on.
     */
    fun recordFailure() {
        failureCount++
        if (failureCount >= 2 && !framesDecodedInApp) {
            framesDecodedInApp = true
            // Posted so the offline state is set on the main thread.
            Handler(Looper.getMainLooper()).post {
                appContext?.let { WallpaperController.offline.value = isStillGlassNeeded(it) }
            }
            AerialLog.log("wallpaper film file: the retriever opened it neither way, twice running; frames decoded in the app from now on")
        }
    }

    /**
     * The retriever open on the film of the source named [url], kept in the holder while the
     * name stays the same. From API 23 on, a film the retriever cannot open by URL is opened
     * through the app, and stays so. An abandoned holder gets no retriever.
     */
    fun MetadataRetrieverHolder.retrieverFor(url: String): MediaMetadataRetriever? {
        // The film is opened again when the source name changes or the retriever was released
        // after a failure.
        if (path != url || retriever == null) {
            release()
            val asset = SourceStore.load(context)
                .firstOrNull { it.name == url } ?: return null
            val filmUrl = FilmUrls.filmUrl(asset, FilmQuality.Hd, Build.VERSION.SDK_INT < 24)
            val opened = SystemClock.elapsedRealtime()
            var r = openRetriever(filmUrl, useAppFallback)
            if (r == null) {
                // Below API 23 there is no MediaDataSource, so no fallback is tried.
                if (useAppFallback || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    recordFailure()
                    return null
                }
                // Set before the retry and kept even if it fails; later opens go through the app
                // directly.
                useAppFallback = true
                r = openRetriever(filmUrl, fallback = true)
                if (r == null) {
                    recordFailure()
                    return null
                }
            }
            // Only failures in a row count, so a success starts over.
            failureCount = 0
            AerialLog.log(
                "wallpaper film file opened${if (useAppFallback) " through the app" else ""} " +
                    "in ${SystemClock.elapsedRealtime() - opened} ms"
            )
            // The holder was abandoned while the open ran.
            if (abandoned) {
                try {
                    r.release()
                } catch (e: Throwable) {
                }
                return null
            }
            retriever = r
            path = url
        }
        return retriever
    }

    fun openRetriever(url: String, fallback: Boolean): MediaMetadataRetriever? {
        val r = MediaMetadataRetriever()
        return try {
            // MediaDataSource needs API 23; below it the URL is used even when the fallback is
            // asked for.
            if (fallback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                r.setDataSource(HttpRangeDataSource(url))
            else r.setDataSource(url, emptyMap())
            r
        } catch (e: Exception) {
            AerialLog.log(
                "wallpaper film file not opened${if (fallback) " through the app" else ""}: " +
                    e.javaClass.simpleName
            )
            try {
                // Released so a retriever that failed to open holds no native resources.
                r.release()
            } catch (e: Throwable) {
            }
            null
        }
    }
}
