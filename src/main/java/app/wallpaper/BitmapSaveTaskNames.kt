@file:JvmName("BitmapSaveTaskNames")

package app.wallpaper

import android.graphics.Bitmap
import app.refresh.WeatherRepository
import app.wallpaper2.WallpaperController
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/*
 * The names BitmapSaveTask calls; each hands on to the code that does the job.
 */

/** Loads the stored frame of [key] as the live frame (WallpaperController.loadLiveFrame). */
internal suspend fun WallpaperController.loadFrameFor(key: String) = loadLiveFrame(key)

/** Makes the backdrop again from the frost just stored (WallpaperController.backdropFromFrost). */
internal suspend fun WallpaperController.refreshFrost() = backdropFromFrost()

/** The weather repository (an object) under the name BitmapSaveTask reads it by. */
internal val WeatherRepository.instance: WeatherRepository get() = WeatherRepository

/** app.settings.BitmapLoader's job for [fileName], case [caseIndex] (2 = the poster of a video of one's own). */
internal fun BitmapLoader(fileName: String, caseIndex: Int): app.settings.BitmapLoader =
    app.settings.BitmapLoader(fileName, null, caseIndex)

/** Runs the loader's job; its answer as a bitmap (null when the case gives none). */
internal suspend fun app.settings.BitmapLoader.run(): Bitmap? {
    val loader = this
    val result = coroutineScope {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> loader.invoke(scope, continuation) }
    }
    return result as? Bitmap
}
