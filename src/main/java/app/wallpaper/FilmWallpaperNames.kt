package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.ImageBitmap
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.core.AppLog
import app.film.FilmLambda
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

// runFilmWallpaper's names (FilmWallpaperUpdater.kt) for the film wallpaper's parts.

/** Reads frames of the aerial films (BitmapLoader). */
internal typealias FilmFrameReader = BitmapLoader

/** A frame kept of a film: the film, the position and the prepared frames (FilmRequest). */
typealias FilmFrame = FilmRequest

internal val FilmRequest.filmId: String
    get() = film

internal val FilmRequest.bitmap: Bitmap
    get() = prepared.frame

/** Set when a TV input was just left; the next film start waits for it to close. Nothing sets it yet. */
@Volatile
@JvmField
var inputJustLeft = false

/** The wallpaper is shown as a preview: the film's picture is not snapped away. Nothing sets it yet. */
@JvmField
var previewMode = false

/** Skips the wait for the film to stop after its frame was saved. Nothing sets it yet. */
@JvmField
var skipStopWait = false

/** Whether the platform retriever may decode the film's frames (not while the glass path is needed). */
internal fun canDecodeFrames(context: Context): Boolean = !isStillGlassNeeded(context)

/**
 * The surface copy is slow on this firmware (WallpaperKt.copySlow): instead of copying while the
 * film plays, the film is left to go quiet and the surface is copied then.
 */
internal val preferSurfaceCopy: Boolean
    get() = copySlow

/** The film holder was let go (its player cleared by releaseFilm). */
internal fun PlayerHolder2.isClosed(): Boolean = player == null

/** The film holder's film-queueing hand-off (its listener). */
internal var PlayerHolder2.output: FilmLambda?
    get() = listener
    set(value) {
        listener = value
    }

/** Sets the film list as media items; the player's own media source factory makes the sources. */
internal fun ExoPlayer.setMediaSources(items: List<MediaItem>, startIndex: Int, startPositionMs: Long) =
    setMediaItems(items, startIndex, startPositionMs)

/**
 * After a frame was shown, the wallpaper is refreshed for [holder]. No part of the code shows what
 * that refresh does beyond WallpaperController.showFrame, which already put the frame up; nothing
 * more is done.
 */
internal fun refreshWallpaper(@Suppress("UNUSED_PARAMETER") holder: PlayerHolder2) {
}

/** The still picture on show now (the controller's wallpaper). */
internal fun WallpaperController.currentPicture(): ImageBitmap? = wallpaper

/** Puts [picture] back as the still picture. */
internal fun WallpaperController.restorePicture(picture: ImageBitmap) {
    wallpaper = picture
}

/** The film wallpaper's slots on the controller; they are only cleared when a film starts. */
private object FilmWallpaperSlots {
    val pendingFilm: MutableState<Any?> = mutableStateOf(null)
    @Volatile var pendingFrame: Any? = null
}

internal val WallpaperController.pendingFilm: MutableState<Any?>
    get() = FilmWallpaperSlots.pendingFilm

internal var WallpaperController.pendingFrame: Any?
    get() = FilmWallpaperSlots.pendingFrame
    set(value) {
        FilmWallpaperSlots.pendingFrame = value
    }

/** Logs the film player's events under [tag]. */
internal fun logPlayer(player: ExoPlayer, tag: String) = logPlayerEvents(player, tag)

/**
 * Before a fresh film starts. No part of the code shows what is prepared here (the fade starts
 * from wherever [animator] is); nothing is done.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun prepareStill(
    animator: Animatable<Float, AnimationVector1D>,
    stateB: MutableState<Boolean>,
    stateC: MutableState<Boolean>,
) {
}

/**
 * Runs 5 s after a film resumed from a saved position. No part of the code shows what it watches
 * for; nothing is done.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun watchFilm(
    context: Context,
    animator: Animatable<Float, AnimationVector1D>,
    frameReader: FilmFrameReader,
    stateC: MutableState<Boolean>,
    shown: MutableState<Boolean>,
    playerState: MutableState<ExoPlayer?>,
    savedPosition: Pair<String, Long>,
) {
}

/**
 * Keeps the film's last frame as the wallpaper before the film is let go at once: the surface
 * copy unless it is known not to work, else the frame decoded at the stop position.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun copyLastFrame(
    context: Context,
    animator: Animatable<Float, AnimationVector1D>,
    frameReader: FilmFrameReader,
    surfaceState: MutableState<SurfaceView?>,
    stateC: MutableState<Boolean>,
    player: ExoPlayer,
) {
    val film = player.currentMediaItem?.mediaId
    val position = player.currentPosition
    val surface = surfaceState.value
    var frame = if (surfaceCopySupported == false) null else surface?.let { captureSurface(it) }
    if (frame == null && film != null && canDecodeFrames(context)) {
        val width = surface?.width?.takeIf { it > 0 } ?: WallpaperController.screenWidth
        val height = surface?.height?.takeIf { it > 0 } ?: WallpaperController.screenHeight
        frame = frameReader.readFrame(film, position, width, height, true)
    }
    if (frame != null) {
        WallpaperController.showFrame(frame)
        WallpaperController.saveFrame(frame, film ?: "", position)
    }
}

/**
 * Lets the film go (Java: WallpaperKt.resetFilm): the player is released and cleared from its
 * state and the holder, the holder's film is cleared and the film counts as not ready.
 */
internal fun releaseFilm(
    frameReader: FilmFrameReader,
    holder: PlayerHolder2,
    playerState: MutableState<ExoPlayer?>,
    readyState: MutableState<Boolean>,
) {
    playerState.value?.release()
    playerState.value = null
    holder.player = null
    holder.ready = false
    holder.filmState.value = null
    readyState.value = false
    // The retriever held for the film's frames is let go with it.
    frameReader.state.release()
}

/**
 * Runs [request] (what the film is asked to do before it goes quiet), then waits until [quiet]
 * holds; true once it does. The wait is capped at 120 s, as runFilmWallpaper caps its stop wait.
 */
internal suspend fun awaitFilmQuiet(quiet: () -> Boolean, request: () -> Unit): Boolean {
    request()
    return withTimeoutOrNull(120000L) { snapshotFlow { quiet() }.first { it } } ?: false
}

/** Waits until the film has stopped ([stopped]) or no longer counts as shown ([shown] cleared). */
internal suspend fun awaitFilmStopped(stopped: MutableState<Boolean>, shown: MutableState<Boolean>) {
    snapshotFlow { stopped.value || !shown.value }.first { it }
}

/** A copy of [surface]'s picture at [width] by [height] (pixelCopyFrame), or null when the copy fails or is not made. */
internal suspend fun copySurface(surface: SurfaceView, width: Int, height: Int): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val start = SystemClock.elapsedRealtime()
    val result = surface.pixelCopyFrame(surface.holder.surface, bitmap)
    AppLog.d("wallpaper surface copy: $result in ${SystemClock.elapsedRealtime() - start} ms")
    return if (result == PixelCopy.SUCCESS) bitmap else null
}

/**
 * The wallpaper film's player listener (the first commit's WallpaperPlayerListener, the same
 * captures in the same order; its first-frame flag and retry count start afresh): [ready] follows
 * whether the film plays with a frame on screen, the holder's film follows the media item, and a
 * failure while [active] holds is retried up to five times.
 */
internal fun FilmPlayerListener(
    holder: PlayerHolder2,
    player: ExoPlayer,
    ready: MutableState<Boolean>,
    context: Context,
    active: MutableState<Boolean>,
): Player.Listener = WallpaperPlayerListener(kotlin.jvm.internal.Ref.BooleanRef(), holder, player, kotlin.jvm.internal.Ref.IntRef(), ready, context, active)
