package backdrop

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.ImageBitmap
import app.wallpaper2.WallpaperController

/**
 * The home screen's backdrop under the name HomeScreenKt uses. It holds nothing itself: each
 * member reads the wallpaper controller, which owns the backdrop (selected source, baked
 * wallpaper and frost layers, the cached frame of the live aerial film).
 */
object BackdropManager {
    /** The selected backdrop source ("aerial:live", "daily:latest", "source:<input>" ...). */
    @JvmStatic
    fun getSourceId(): String = WallpaperController.selectedId

    /** The baked wallpaper layer; null until one is made. */
    @JvmStatic
    fun getArtwork(): ImageBitmap? = WallpaperController.wallpaper

    /** The frost layer baked with the wallpaper (the veil and the crossfade fall back to it). */
    @JvmStatic
    fun getFallbackArtwork(): ImageBitmap? = WallpaperController.frost

    /** True while a TV input is the backdrop (a live picture rather than a still). */
    @JvmStatic
    fun isLiveWallpaper(): Boolean = WallpaperController.isSource(WallpaperController.selectedId)

    /** The last frame of the live aerial film: (film key, frame); null before the first one. */
    @JvmField
    val aerialFrameCache: State<Pair<String, ImageBitmap>?> = derivedStateOf { WallpaperController.liveFrame }
}
