package app.wallpaper

import android.graphics.Bitmap
import app.launcher.IconCache
import app.refresh.WeatherRepository
import app.settings.BitmapLoader
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BitmapSaveTask(private val path: String, private val variant: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    @Suppress("unused")
    suspend fun run() {
        // The meaning of path depends on variant. For variant 2 it is passed as a place.
        when (variant) {
            0 -> WallpaperController.instance.loadFrameFor(path)
            1 -> {
                // Loads on IO. A null bitmap ends the task before commit or refresh.
                val bmp = withContext(Dispatchers.IO) { BitmapLoader(path, 2).run() } ?: return
                WallpaperController.instance.commitFilmStatic(bmp, path, 0L)
                WallpaperController.instance.refreshFrost()
            }
            2 -> WeatherRepository.instance.choosePlace(path)
            else -> {
                withContext(Dispatchers.IO) { BitmapLoader(path, 4).run() }
                // Invalidated only after the IO load has finished.
                IconCache.invalidate()
            }
        }
    }

    /** The picture the phone page uploads (Java kind 2 with a stream), imported instead of [run]. */
    private var upload: java.io.FileInputStream? = null

    /**
     * As the Java callers make it: PlayerListener (a film's path, kind 1) and PhoneWebHandler (an
     * uploaded picture's stream, its kind 2 = import the photo); the completion is not used.
     */
    constructor(
        source: Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
        variant: Int,
    ) : this(source as? String ?: "", variant) {
        upload = source as? java.io.FileInputStream
    }

    /** The job as a coroutine block: an upload is imported (its photo id, or null), else [run]. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val stream = upload
        return if (stream != null) WallpaperController.importPhoto(stream) else run()
    }
}
