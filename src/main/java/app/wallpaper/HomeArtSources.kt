@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.wallpaper2.WallpaperController
import backdrop.AerialPlaylist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/*
 * The art the home's ambient layer (AmbientKt.AmbientOverlay) and idle backdrop show, one source
 * per thing that can be playing behind the home (HomeScreenKt picks one), and the effect that
 * brings the idle aerial film's frame in. Written from HomeScreenKt's call sites.
 */

/** A still for the ambient layer; null while there is none. */
interface ArtSource {
    fun art(): ImageBitmap?
}

/** The cached frame of [key] from the controller (written per film or url), if it is the current one. */
private fun cachedFrame(key: String?): ImageBitmap? =
    WallpaperController.liveFrame?.takeIf { key != null && it.first == key }?.second

/** The idle playlist's film: its cached frame, else the artwork that was taken from it. */
class AerialArtSource(@JvmField val playlist: AerialPlaylist) : ArtSource {
    override fun art(): ImageBitmap? = cachedFrame(playlist.film) ?: WallpaperController.wallpaper
}

/** The aerial film the home is playing: it shows itself behind the layer, so there is no still. */
class FilmArtSource(@JvmField val film: PlayerHolder2) : ArtSource {
    override fun art(): ImageBitmap? = null
}

/** The live wallpaper playing behind the home: it shows itself behind the layer, so there is no still. */
class LiveWallpaperArtSource(@JvmField val live: PlayerHolder) : ArtSource {
    override fun art(): ImageBitmap? = null
}

/**
 * HomeScreenKt's LaunchedEffect keyed on the idle playlist (raw Function2 to Java, o3.e_2; the
 * continuation argument is not used). With a playlist, its film's frame is loaded and put in
 * [aerialFrame], and the film layer ([filmVisibility]) and the wallpaper's film fade
 * ([wallpaperFilmFade]) go to 1; without one they go back to 0 and the frame is dropped. Under
 * reduced motion they jump there.
 */
class AerialFrameEffect(
    @JvmField val playlist: AerialPlaylist?,
    @JvmField val wallpaperFilmFade: Animatable<Float, AnimationVector1D>,
    @JvmField val aerialFrame: MutableState<Any?>,
    @JvmField val reducedMotion: Boolean,
    @JvmField val filmVisibility: Animatable<Float, AnimationVector1D>,
    @JvmField val artSource: AerialArtSource?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        val target = if (playlist != null) 1f else 0f
        if (playlist != null) {
            WallpaperController.loadLiveFrame(playlist.film)
            aerialFrame.value = artSource?.art()
        }
        suspend fun move(value: Animatable<Float, AnimationVector1D>) =
            if (reducedMotion) value.snapTo(target) else value.animateTo(target)
        launch { move(wallpaperFilmFade) }
        move(filmVisibility)
        if (playlist == null) aerialFrame.value = null
    }
}
