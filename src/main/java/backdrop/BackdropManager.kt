package backdrop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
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

    /**
     * True while a video is the backdrop: HomeScreenKt then draws VideoWallpaperHelper.drawWallpaper,
     * which plays the selected videos (WallpaperController.videos) and keeps their frames.
     */
    @JvmStatic
    fun isLiveWallpaper(): Boolean = WallpaperController.isVideoSelected()

    /** The last frame of the live aerial film: (film key, frame); null before the first one. */
    @JvmField
    val aerialFrameCache: State<Pair<String, ImageBitmap>?> = derivedStateOf { WallpaperController.liveFrame }

    // ---- J18: further names HomeScreenKt reads ----

    /** The kind of the selected source, from the controller's own tests of its id. */
    @JvmStatic
    fun getKind(): BackdropKind {
        val id = WallpaperController.selectedId
        return when {
            id == "aerial:live" -> BackdropKind.Aerial
            WallpaperController.isVideo(id) -> BackdropKind.Video
            WallpaperController.isSource(id) -> BackdropKind.Source
            else -> BackdropKind.Still
        }
    }

    /**
     * Where the current artwork was taken from: (film, position) of the aerial or video frame the
     * controller stored with it; null for stills and TV inputs, which are not taken from a film.
     */
    @JvmStatic
    fun getArtworkSource(): Pair<String, Long>? = when (getKind()) {
        BackdropKind.Aerial -> WallpaperController.livePosition()
        BackdropKind.Video -> WallpaperController.videoPosition()
        else -> null
    }

    /**
     * The playlist the idle home plays over its artwork: the film the artwork came from, from
     * the position it was taken at. Null when the artwork does not come from a film.
     */
    fun aerialPlaylist(): AerialPlaylist? = getArtworkSource()?.let { AerialPlaylist(it.first, it.second) }

    /**
     * The url of a still wallpaper image to draw over the backdrop. The controller serves its
     * stills as baked bitmaps (getArtwork) and holds no url for any of them, so there is none:
     * no evidence of where one would come from (HomeScreenKt then composes no WallpaperImage).
     */
    @JvmStatic
    fun getWallpaperUrl(): String? = null

    /**
     * The artwork being faded out while new artwork fades in. Nothing in the code records the
     * artwork a new one replaces, so this stays empty and [isCrossfading] false (the backdrop
     * then shows the current artwork at once).
     */
    @JvmField
    val previousArtwork: MutableState<ImageBitmap?> = mutableStateOf(null)

    /** True while [previousArtwork] is being blended out (see there). */
    @JvmStatic
    fun isCrossfading(manager: BackdropManager): Boolean = manager.previousArtwork.value != null
}
