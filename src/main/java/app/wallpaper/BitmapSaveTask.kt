package app.wallpaper

import android.graphics.Bitmap
import app.launcher.IconCache
import app.refresh.WeatherRepository
import app.settings.BitmapLoader
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BitmapSaveTask(private val path: String, private val variant: Int) {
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
}
