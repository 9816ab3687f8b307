package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.wallpaper2.DecodedFrame
import app.wallpaper2.FileSampleLoader
import app.wallpaper2.ScreensaverVideo
import app.wallpaper2.VideoLibrary
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

/** The video wallpaper's own video (VideoWallpaperHelper): the stored video whose id is [film] (the media id it plays under). */
fun WallpaperController.findVideo(context: Context, film: String): ScreensaverVideo? =
    VideoLibrary.videos(context).firstOrNull { it.id == film }

/** The key frame near [positionMs] of this video file, decoded in the app (FileSampleLoader). */
suspend fun ScreensaverVideo.extractFrame(film: String, positionMs: Long, width: Int, height: Int): DecodedFrame? =
    runInterruptible(Dispatchers.IO) { FileSampleLoader(file, film, positionMs, width, height).b() as DecodedFrame? }

/** The decoder a decoded frame came from, as the video wallpaper logs it. */
val DecodedFrame.source: String?
    get() = decoder

/** Frames read back from the wallpaper's SurfaceView. */
object SurfaceFrames {
    /**
     * Whether PixelCopy works on this device; null while that is not known (WallpaperKt.copyOk,
     * which FilmSupport turns off for a slow or crashed copy and for film decoded in the app).
     */
    var pixelCopySupported: Boolean?
        get() = copyOk
        set(value) {
            copyOk = value
        }

    /** The picture on [surface] now (pixelCopyFrame), or null when the copy fails or is not made. */
    suspend fun capture(surface: SurfaceView): Bitmap? {
        if (surface.width <= 0 || surface.height <= 0) return null
        val bitmap = Bitmap.createBitmap(surface.width, surface.height, Bitmap.Config.ARGB_8888)
        return if (surface.pixelCopyFrame(surface.holder.surface, bitmap) == PixelCopy.SUCCESS) bitmap else null
    }

    /**
     * How many times the screen has been left (lifecycle ON_STOP) while this is composed. Each stop
     * first runs [onStop] (the video wallpaper lets its player go there), then raises the count, so
     * an effect keyed on it starts the video again on return.
     */
    @Composable
    fun rememberRefreshCount(onStop: () -> Unit): Int {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val currentOnStop = rememberUpdatedState(onStop)
        val count = remember { mutableIntStateOf(0) }
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    currentOnStop.value()
                    count.intValue = count.intValue + 1
                }
            }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        return count.intValue
    }
}
