package app.wallpaper

import android.graphics.Bitmap
import app.wallpaper2.Wallpaper
import app.wallpaper2.WallpaperController

// WallpaperSaveJob's names for WallpaperController members.

/** The id of the wallpaper currently selected. */
fun WallpaperController.currentWallpaper(): String = selectedId()

fun WallpaperController.findWallpaper(id: String): Wallpaper? = findItem(id)

/** Bakes the frame and its frost preview as the layers under [key]; without a preview, nothing. */
suspend fun WallpaperController.publishFrames(key: String, frame: Bitmap, preview: Bitmap?) {
    if (preview != null) saveBaked(key, frame, preview)
}
