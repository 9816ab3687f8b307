/*
 * Drives the video wallpaper's player and fade from one call per state change. In screensaver mode
 * it waits, may restore a saved return point, creates or reuses the player, and starts playback,
 * fading in on the first frame. Outside that mode it either catches the video up, falls back to
 * the still picture, or pauses. When it pauses, it shows the stopped frame as a picture, fades
 * out, and releases the player at once or after two minutes.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.Player
import aerial.mitv.AerialLog
import app.motion.FadeEasing
import app.picture.PictureWallpaper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class VideoWallpaperCoroutine(
    private val screensaverMode: Boolean,
    private val fadeAnimator: Animatable<Float, AnimationVector1D>,
    private val pendingJob: MutableState<Job?>,
    private val wallpaperState: MutableState<androidx.media3.exoplayer.ExoPlayer?>,
    private val context: Context,
    private val loaderState: MutableState<FilmShape?>,
    private val firstFrameState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val pictureMode: MutableState<Boolean>,
    private val sourceState: MutableState<VideoAssetMeta?>,
    private val wallpaperHolder: PlayerHolder,
    private val idleFlow: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
    private val pictureReady: MutableState<Boolean>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (screensaverMode) {
            // This always waits the full 3 s before continuing, unless the caller's coroutine is
            // cancelled.
            withTimeoutOrNull(3000L) { awaitCancellation() }
            // Let a pending job finish first, but never wait longer than 1.5 s.
            val job = pendingJob.value
            if (job != null) {
                withTimeoutOrNull(1500L) { job.join() }
            }
            // A saved return point is used only when no player exists yet.
            if (wallpaperState.value == null) {
                val point = ScreensaverReturn.point
                if (point != null) {
                    // The point is cleared before restoring, so it is consumed once even if
                    // restore returns false.
                    ScreensaverReturn.point = null
                    if (PictureWallpaper.restore(point.positionMs, point.source, point.mediaId)) {
                        AerialLog.log("video wallpaper: back from the screensaver onto its picture (${point.mediaId} at ${point.positionMs} ms)")
                    }
                }
            }
            var player = wallpaperState.value
            if (player == null) {
                // If no player can be created, the call ends without starting anything.
                player = createPlayer(context, loaderState, firstFrameState, scope, pictureMode, fadeAnimator, sourceState)
                    ?: return
                wallpaperState.value = player
                wallpaperHolder.player = player
            }
            val mediaId = player.currentMediaItem?.mediaId
            val position = player.currentPosition
            AerialLog.log("video wallpaper starts ($mediaId at $position ms, idle ${idleFlow.value})")
            logPlayerEvents(player, "video wallpaper")
            PictureWallpaper.currentVideo.value = null
            PictureWallpaper.pendingInfo = null
            // Preparing happens only from the idle state, so an already prepared player keeps its
            // position.
            if (player.playbackState == Player.STATE_IDLE) {
                player.prepare()
            }
            player.playWhenReady = true
            // Collecting a snapshotFlow does not end by itself. This call stays here, fading in
            // with the default spec each time the first frame becomes shown, until its coroutine
            // is cancelled.
            snapshotFlow { firstFrameState.value }.collect { shown ->
                if (shown) fadeAnimator.animateTo(1f)
            }
            return
        }

        // Outside screensaver mode, nothing happens without an existing player.
        val player = wallpaperState.value ?: return
        // When picture mode is off, it catches up only if the video is at least partly faded in
        // and enabled. Otherwise it hides the video and resumes the still picture.
        if (!pictureMode.value) {
            if (fadeAnimator.value > 0f && enabledState.value &&
                tryCatchUp(fadeAnimator, context, sourceState, loaderState, wallpaperHolder, wallpaperState, firstFrameState, player)
            ) {
                return
            }
            fadeAnimator.snapTo(0f)
            resumeStillPicture(scope, wallpaperState, wallpaperHolder, firstFrameState, context, sourceState, loaderState, pendingJob)
            return
        }

        // Picture mode is on, so pause playback.
        player.playWhenReady = false
        AerialLog.log("video wallpaper stops at ${player.currentPosition} ms")
        // If the fade is already at 0, the video is not visible, and it skips straight to the
        // delayed release.
        if (fadeAnimator.value > 0f) {
            val mediaId = player.currentMediaItem?.mediaId
            val position = player.currentPosition
            // Waiting for a takeover happens only when flagState is set and a media id exists.
            val tookOver = if (flagState.value && mediaId != null) {
                awaitFirstOf({ !flagState.value || !pictureMode.value }, { pictureReady.value })
            } else {
                false
            }
            // Picture mode is checked again because it may have changed during the wait above.
            if (pictureMode.value) {
                // Show the frame the film stopped on as the still picture.
                val frame = if (mediaId != null) {
                    captureFrame(context, sourceState, loaderState, mediaId, position, true)
                        ?.also { PictureWallpaper.showFrame(it.first, mediaId, it.second) }
                } else {
                    null
                }
                if (tookOver) {
                    AerialLog.log("video wallpaper picture takes over from the stopped film")
                }
                // The fade-out is shorter when a captured frame is already on screen: 320 ms
                // instead of 600.
                fadeAnimator.animateTo(0f, tween(durationMillis = if (frame != null) 320 else 600, easing = FadeEasing))
                if (tookOver) {
                    // After a takeover, the player is released immediately instead of after the
                    // two-minute delay.
                    releaseVideo(wallpaperHolder, wallpaperState, firstFrameState)
                    return
                }
            } else {
                // Picture mode ended during the wait, so this uses the same fallback as the
                // non-picture path above.
                if (enabledState.value &&
                    tryCatchUp(fadeAnimator, context, sourceState, loaderState, wallpaperHolder, wallpaperState, firstFrameState, player)
                ) {
                    return
                }
                fadeAnimator.snapTo(0f)
                resumeStillPicture(scope, wallpaperState, wallpaperHolder, firstFrameState, context, sourceState, loaderState, pendingJob)
                return
            }
        }
        // Release the stopped player after two minutes.
        delay(120_000L)
        // Reached after a pause while the video was invisible, or after fading out without a
        // takeover.
        releaseVideo(wallpaperHolder, wallpaperState, firstFrameState)
    }
}
