package app.wallpaper

import androidx.compose.ui.graphics.ImageBitmap
import app.wallpaper2.Photo
import app.wallpaper2.StreamRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photo at screen size, as the photo screensaver shows it: the first commit's
 * BitmapLoadingCoroutine 1 (an own photo whose orientation is not the screen's is fitted over a
 * dimmed, blurred copy of itself).
 */
@Suppress("UNCHECKED_CAST")
suspend fun Photo.load(): ImageBitmap = withContext(Dispatchers.IO) {
    (BitmapLoadingCoroutine(this@load, null, 1) as suspend CoroutineScope.() -> Any?).invoke(this) as ImageBitmap
}

/** ScreensaverKt's names for the moment PosterStore fetched ahead: the video, the position. */
val StreamRecord.videoId: Any?
    get() = url

val StreamRecord.positionMs: Long
    get() = position
