/*
 * Starts or stops the wallpaper film, with the Compose state holders and the animator passed in as
 * the shared state. Starting builds an ExoPlayer when stateA holds none, resuming at a saved
 * position if the saved film still leads the list. It then waits for stateE to turn true and fades
 * the animator up. If a saved position was read at the start, it later hands over to watchFilm.
 * Stopping either releases at once or pauses the film and tries to turn its current frame into the
 * wallpaper picture, by surface capture, frame reading or decoding, before fading down and
 * releasing the player.
 */
package app.wallpaper

import app.core.AppLog as AerialLog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.cache.FilmCache
import app.film.FilmOutput
import app.motion.FadeEasing
import app.wallpaper2.FilmLibrary
import app.wallpaper2.FilmPlayers
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs

// Starts the wallpaper film when settingsEnabled is set; otherwise stops the running film,
// keeps a frame of it as the wallpaper picture and fades back to the still.
internal suspend fun CoroutineScope.runFilmWallpaper(
    holder: PlayerHolder2,
    settingsEnabled: Boolean,
    animator: Animatable<Float, AnimationVector1D>,
    appContext: Context,
    frameReader: FilmFrameReader,
    stateA: MutableState<ExoPlayer?>,
    stateB: MutableState<Boolean>,
    stateC: MutableState<Boolean>,
    stateD: MutableState<Boolean>,
    stateE: MutableState<Boolean>,
    stateF: MutableState<Boolean>,
    stateG: MutableState<SurfaceView?>,
    stateH: MutableState<Boolean>,
    stateI: MutableState<FilmFrame?>,
    stateJ: MutableState<Boolean>,
    stateK: MutableState<Boolean>,
    stateL: MutableState<() -> Unit>,
) {
    holder.setLoading(false)
    if (settingsEnabled) {
        // Runs only while no player exists, so a call made while a film is already loaded skips
        // it.
        if (stateA.value == null) {
            prepareStill(animator, stateB, stateC)
        }
        // Read only for a fresh start, so it is non-null only then; that alone decides whether
        // watchFilm runs after the fade-in.
        val savedPosition = if (stateA.value == null) WallpaperController.savedFilmPosition() else null
        if (stateA.value == null) {
            if (inputJustLeft) {
                // The flag is cleared before the wait, so only the first start after input leaves
                // pays the 2500 ms.
                inputJustLeft = false
                AerialLog.d("wallpaper film waits 2500 ms for the input just left to close")
                delay(2500L)
            }
        }
        var player = stateA.value
        if (player == null) {
            val cache = FilmCache.get(appContext)
            val legacy = Build.VERSION.SDK_INT < 24
            // A saved position wins over the last one; first is used as the film id and second as
            // the start position in ms.
            val resume = WallpaperController.savedFilmPosition() ?: WallpaperController.lastFilmPosition()
            stateD.value = false
            // films.first() throws NoSuchElementException if the library returns an empty list.
            val films = FilmLibrary.films(appContext, resume?.first)
            // Resume only when the saved film still leads the list
            val resumeFilm = films.first().takeIf { it.id == resume?.first }
            val newPlayer = FilmPlayers.createPlayer(appContext, cache, false)
            newPlayer.setVideoChangeFrameRateStrategy(C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF)
            newPlayer.addListener(FilmPlayerListener(holder, newPlayer, stateE, appContext, stateF))
            holder.output = FilmOutput(newPlayer, cache, legacy)
            // Playback always starts at index 0. For example, a resume pair of film "x" at 42000
            // ms, with "x" leading the list, starts at 42000 ms; any other leader starts at 0.
            newPlayer.setMediaSources(
                films.map { FilmPlayers.mediaSource(it, cache, legacy) },
                0,
                if (resumeFilm != null && resume != null) resume.second else 0L,
            )
            // The surface, if one exists, is attached before prepare().
            stateG.value?.let { newPlayer.setVideoSurfaceView(it) }
            newPlayer.prepare()
            holder.player = newPlayer
            holder.filmState.value = films.first()
            stateA.value = newPlayer
            player = newPlayer
        }
        AerialLog.d(
            "wallpaper film starts (state " + player.playbackState + ", " +
                player.currentMediaItem?.mediaId + " at " + player.currentPosition + " ms)"
        )
        logPlayer(player, "wallpaper film")
        WallpaperController.pendingFilm.value = null
        WallpaperController.pendingFrame = null
        // A player taken over from stateA may sit in STATE_IDLE, and it needs prepare() before
        // playWhenReady can start it.
        if (player.playbackState == Player.STATE_IDLE) {
            player.prepare()
        }
        player.playWhenReady = true
        // Suspends until stateE becomes true; stateE was handed to the FilmPlayerListener created
        // above.
        snapshotFlow { stateE.value }.first { it }
        AerialLog.d("wallpaper film moving")
        animator.animateTo(1f, tween(1200, easing = FadeEasing))
        if (savedPosition == null) return
        delay(5000L)
        watchFilm(appContext, animator, frameReader, stateC, stateF, stateA, savedPosition)
        return
    }

    val player = stateA.value ?: return
    // When stateF is false, no frame is saved: at most copyLastFrame runs, only while the film is
    // faded in, stateH is false and previewMode is off, and then the film is released at once.
    if (!stateF.value) {
        if (animator.value > 0f && !stateH.value && !previewMode) {
            copyLastFrame(appContext, animator, frameReader, stateG, stateC, player)
        }
        releaseFilm(frameReader, holder, stateA, stateE)
        return
    }
    // Pausing holds currentPosition still, so the position read below matches the frame that is
    // captured.
    player.playWhenReady = false
    // At an animator value of 0 the capture is skipped, and the player is only released after the
    // delay at the end.
    if (animator.value > 0f) {
        val filmId = player.currentMediaItem?.mediaId
        val position = player.currentPosition
        val width = stateG.value?.width ?: WallpaperController.screenWidth
        val height = stateG.value?.height ?: WallpaperController.screenHeight
        player.videoDecoderCounters?.let { counters ->
            val dropped = counters.droppedBufferCount
            AerialLog.d(
                "wallpaper film dropped " + dropped + " of " +
                    (counters.renderedOutputBufferCount + dropped) + " frames"
            )
        }
        val picture = WallpaperController.currentPicture()
        // A kept frame is reused only for the same film within 30000 ms. For example, kept at
        // 60000 and now at 85000 gives 25000, so it is reused; now at 95000 gives 35000, so it is
        // not. stateI is cleared right after in both cases.
        val kept = stateI.value?.takeIf { it.filmId == filmId && abs(it.position - position) <= 30000L }
        if (kept != null) {
            WallpaperController.showFrame(kept.bitmap)
            refreshWallpaper(holder)
        }
        stateI.value = null
        // surfaceCopySupported is a nullable flag: only an explicit false skips capture, while
        // null still tries it.
        var frame: Bitmap? = if (surfaceCopySupported == false) null else stateG.value?.let { captureSurface(it) }
        if (frame == null && filmId != null) {
            if (stateJ.value) {
                delay(450L)
            }
            if (canDecodeFrames(appContext) && !preferSurfaceCopy) {
                frame = frameReader.readFrame(filmId, position, width, height, false)
            }
            // The small preview is skipped when the holder is closed.
            if (frame == null && !holder.isClosed()) {
                // A small frame shows quickly while the full-size one is decoded
                val small = frameReader.decodeFrame(filmId, position, 320, 180, false)
                if (small != null) {
                    WallpaperController.showFrame(small)
                    refreshWallpaper(holder)
                }
            }
            // The full-size decode runs first with the last argument true, then retries with
            // false.
            if (frame == null) {
                frame = frameReader.decodeFrame(filmId, position, width, height, true)
                    ?: frameReader.decodeFrame(filmId, position, width, height, false)
            }
            // If nothing was decoded and the holder is closed, the picture read before capture is
            // put back, but only while the wallpaper source is "aerial:live".
            if (frame == null && holder.isClosed()) {
                if (WallpaperController.wallpaperSource() == "aerial:live" && picture != null) {
                    WallpaperController.restorePicture(picture)
                }
            }
        }
        if (frame == null) {
            if (preferSurfaceCopy && filmId != null) {
                // coroutineScope returns only once awaitFilmQuiet and any children it launches
                // have finished.
                val quiet = coroutineScope {
                    awaitFilmQuiet({ stateK.value && stateF.value }, stateL.value)
                }
                // The surface is copied only if awaitFilmQuiet reported quiet.
                val surface = if (quiet) stateG.value else null
                val copy = surface?.let { copySurface(it, it.width, it.height) }
                if (copy != null) {
                    WallpaperController.saveFrame(copy, filmId, position)
                }
                if (stateF.value) {
                    AerialLog.d(
                        if (copy != null) "wallpaper picture copied from the film left quiet"
                        else "wallpaper film: no frame; back to the last picture"
                    )
                    // A copied picture fades out in 320 ms; with no picture the fade takes 600 ms.
                    animator.animateTo(0f, tween(if (copy != null) 320 else 600, easing = FadeEasing))
                } else {
                    // stateF turned false during the wait, so the animator snaps to 0 instead of
                    // fading, and the player is released now.
                    holder.setLoading(false)
                    if (!stateH.value && !previewMode) {
                        animator.snapTo(0f)
                    }
                    releaseFilm(frameReader, holder, stateA, stateE)
                    return
                }
            } else {
                AerialLog.d("wallpaper film: no frame copied; back to the last picture")
                animator.animateTo(0f, tween(600, easing = FadeEasing))
            }
        } else {
            WallpaperController.saveFrame(frame, filmId ?: "", position)
            if (!holder.isClosed()) {
                refreshWallpaper(holder)
            }
            if (!skipStopWait) {
                // The wait is capped at 120 s; on timeout withTimeoutOrNull yields null and the
                // code carries on.
                withTimeoutOrNull(120000L) { awaitFilmStopped(stateK, stateF) }
            }
            if (stateF.value) {
                AerialLog.d("wallpaper picture takes over from the stopped film")
                animator.animateTo(0f, tween(320, easing = FadeEasing))
            } else {
                holder.setLoading(false)
                if (!stateH.value && !previewMode) {
                    animator.snapTo(0f)
                }
                releaseFilm(frameReader, holder, stateA, stateE)
                return
            }
        }
        holder.setLoading(false)
    }
    // The paused player stays in stateA for 120 s before it is released; if this coroutine is
    // cancelled during the delay, delay throws and releaseFilm is not reached.
    delay(120000L)
    releaseFilm(frameReader, holder, stateA, stateE)
}
