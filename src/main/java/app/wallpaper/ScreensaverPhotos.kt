package app.wallpaper

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.wallpaper2.Photo
import app.wallpaper2.StreamRecord
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The photo at screen size, as the photo screensaver shows it. */
suspend fun Photo.load(): ImageBitmap = withContext(Dispatchers.IO) {
    WallpaperController.loadBitmap(this@load, WallpaperController.screenWidth, WallpaperController.screenHeight)!!.asImageBitmap()
}

/** ScreensaverKt's names for the moment PosterStore fetched ahead: the video, the position. */
val StreamRecord.videoId: Any?
    get() = url

val StreamRecord.positionMs: Long
    get() = position
