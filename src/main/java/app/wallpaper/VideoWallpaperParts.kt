package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.util.EventLogger
import app.settings.UpdateCheckTask
import app.wallpaper2.FramePair
import app.wallpaper2.ScreensaverVideo
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The video wallpaper's parts under the names VideoWallpaperHelper and VideoWallpaperCoroutine
// call them by.

/**
 * The video wallpaper's slots on the controller. Both are only ever cleared (when a video starts
 * or its player is released); nothing in the app reads or fills them.
 */
private object VideoWallpaperSlots {
    val currentVideo: MutableState<Any?> = mutableStateOf(null)
    @Volatile var currentVideoInfo: Any? = null
}

internal val WallpaperController.currentVideo: MutableState<Any?>
    get() = VideoWallpaperSlots.currentVideo

internal var WallpaperController.currentVideoInfo: Any?
    get() = VideoWallpaperSlots.currentVideoInfo
    set(value) {
        VideoWallpaperSlots.currentVideoInfo = value
    }

/**
 * Where the video wallpaper goes back to after the screensaver: a film, a position and the frames
 * prepared for it. It is taken (and cleared) by the first wallpaper start that finds it; the Java
 * callers read and clear it as AerialFlows.pendingRequest.
 */
object AerialFlows {
    @JvmField @Volatile var pendingRequest: FilmRequest? = null

    /** VideoWallpaperCoroutine's name for [pendingRequest]. */
    var point: FilmRequest?
        get() = pendingRequest
        set(value) {
            pendingRequest = value
        }
}

/** VideoWallpaperCoroutine's name for the screensaver return point's holder. */
typealias ScreensaverReturn = AerialFlows

internal val FilmRequest.positionMs: Long
    get() = position

internal val FilmRequest.source: FramePair
    get() = prepared

internal val FilmRequest.mediaId: String
    get() = film

/** Puts the prepared frames of [film] at [at] ms back as the wallpaper (applyPrepared). */
internal fun WallpaperController.restore(at: Long, prepared: FramePair, film: String): Boolean =
    applyPrepared(at, prepared, film)

/**
 * The videos the video wallpaper plays: the first commit's UpdateCheckTask kind [kind] (the only
 * caller passes 2: those of the selected item, "video:<id>" one, "videos:mine" all).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun WallpaperController.videos(kind: Int): List<ScreensaverVideo> = kotlinx.coroutines.coroutineScope {
    (UpdateCheckTask(2, null, kind) as suspend CoroutineScope.() -> Any?).invoke(this) as List<ScreensaverVideo>
}

/**
 * The frame of the stored video [film] at [positionMs] ms, at [width] by [height]: the body of this
 * step is VideoFrameLoader (its captures are these arguments). The platform's retriever decodes the
 * frame unless [fromSurface] is set (the film was on screen and no time is left) or the film decoder
 * rules it out; else the video's poster stands in. Null when neither is there.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun WallpaperController.decodeFrame(
    fromSurface: Boolean,
    context: Context,
    film: String,
    positionMs: Long,
    width: Int,
    height: Int,
): Pair<Bitmap, Long>? = kotlinx.coroutines.coroutineScope {
    (VideoFrameLoader(fromSurface, context, film, positionMs, width, height, null)
        as suspend CoroutineScope.() -> Pair<Bitmap, Long>?).invoke(this)
}

/**
 * VideoWallpaperCoroutine's player start: VideoWallpaperHelper.buildPlayer. That caller has no
 * frame-save job to cancel on the first frame (it waited for it already), so an empty job state is
 * given; [pictureMode] plays no part in building the player.
 */
internal suspend fun createPlayer(
    context: Context,
    shapeState: MutableState<FilmShape?>,
    videoShown: MutableState<Boolean>,
    scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") pictureMode: MutableState<Boolean>,
    cover: Animatable<Float, AnimationVector1D>,
    surfaceState: MutableState<SurfaceView?>,
): ExoPlayer? = VideoWallpaperHelper.buildPlayer(
    context, shapeState, videoShown, scope, mutableStateOf<Job?>(null), cover, surfaceState,
)

/** Logs the player's events under [tag] (Media3's EventLogger). */
internal fun logPlayerEvents(player: ExoPlayer, tag: String) {
    player.addAnalyticsListener(EventLogger(tag))
}
