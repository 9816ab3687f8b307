@file:JvmName("WallpaperSaves")

package app.tv

import android.graphics.Bitmap
import android.util.Log
import app.video.SaveVideoThumb
import app.wallpaper.WallpaperTaskLambda
import app.wallpaper2.FramePair
import app.wallpaper2.WallpaperController
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

/** Writes the baked layers home.jpg, frost.png and their key (WallpaperTaskLambda case 2). */
@Suppress("UNCHECKED_CAST")
fun SaveBakedLayers(key: String, home: Bitmap, frost: Bitmap): suspend CoroutineScope.() -> Unit =
    { (WallpaperTaskLambda(key, home, frost, null) as suspend CoroutineScope.() -> Any?).invoke(this) }

/**
 * Keeps a frame the film prepared, once the controller has shown it: the frame goes to [file]
 * (live.jpg or the video poster), a video's frame also becomes its poster, and the layers are baked
 * for the item that was selected.
 */
fun SavePreparedFrame(
    file: File,
    video: Boolean,
    selected: String,
    prepared: FramePair,
    film: String,
): suspend CoroutineScope.() -> Unit = {
    // Written aside and renamed, so a half-written frame is never read.
    val partial = File(file.path + ".part")
    runCatching {
        FileOutputStream(partial).use { prepared.frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        check(partial.renameTo(file))
    }.onFailure {
        partial.delete()
        Log.w("AerialWallpaper", "could not keep the film's frame", it)
    }
    if (video) SaveVideoThumb(film, prepared.frame).invoke(this)
    val item = WallpaperController.findItem(selected)
    val frost = prepared.preview
    if (item != null && frost != null) {
        WallpaperController.saveBaked(WallpaperController.cacheKey(item), prepared.frame, frost)
    }
}
