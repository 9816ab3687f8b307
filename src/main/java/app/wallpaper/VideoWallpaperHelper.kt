/*
 * Plays a silent, looping list of wallpaper videos through ExoPlayer on a Compose-hosted
 * SurfaceView, and swaps the video for a still frame when it stops. drawWallpaper keeps the
 * player, the surface, the film shape and a pending job in remembered holders, and passes those
 * holders to the other methods. buildPlayer creates and prepares the player. leaveVideo and
 * showFrameAfterDelay read the film id and position, get a frame through fetchFrame, and then call
 * releaseVideo, which clears the holders and the current-video fields of WallpaperController. The
 * two leave paths must read the id and position before releaseVideo runs, because it nulls the
 * player they come from.
 */
package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.SurfaceView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.aerial.AerialAnimator
import app.core.LogSink
import app.restriction.AppSettings
import app.wallpaper2.WallpaperController
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object VideoWallpaperHelper {

    /**
     * Volatile, so a write on one thread is seen by reads on any other thread.
     */
    @JvmField
    @Volatile
    var paused = false

    /**
     * Keyed by a film's media id. It is read when the composable first runs, when the player is
     * built and at each change of media item, to choose the layout and scaling for that film.
     */
    @JvmField
    val frameCache = ConcurrentHashMap<String, FilmShape>()

    @JvmStatic
    @Composable
    fun drawWallpaper(
        active: Boolean,
        visible: Boolean,
        alwaysPlay: Boolean,
        home: PlayerHolder,
        playOption: Boolean,
        timeMs: Long,
        cover: AerialAnimator,
        frameOption: Boolean,
    ) {
        val context = LocalContext.current
        val playerState = remember { mutableStateOf<ExoPlayer?>(null) }
        val surfaceState = remember { mutableStateOf<SurfaceView?>(null) }
        val videoShown = remember { mutableStateOf(false) }
        // Seeded from the cached shape of the resume film, so the first layout already has that
        // film's ratio before any player exists.
        val shapeState = remember {
            val film = WallpaperController.resumePoint()?.first
            mutableStateOf(if (film != null) frameCache[film] else null)
        }
        val delayDone = remember { mutableStateOf(false) }
        // Keyed on timeMs as well as active, so a new delay restarts the wait, and going inactive
        // resets the flag at once.
        LaunchedEffect(timeMs, active) {
            if (!active) delayDone.value = false
            else { delay(timeMs); delayDone.value = true }
        }
        // For example, if active is true and the delay is still running, with keepVideo false and
        // alwaysPlay false, this is false. A true alwaysPlay overrides all three other inputs.
        val playVideo = (active && (delayDone.value || AppSettings.keepVideo.value)) || alwaysPlay
        // The effects below read the visible value through this holder, so they see the latest
        // value without being restarted when it changes.
        val visibleState = rememberUpdatedState(visible)
        val frameOptionState = rememberUpdatedState(frameOption)
        val playOptionState = rememberUpdatedState(playOption)
        val timeState = rememberUpdatedState(timeMs)
        val scope = rememberCoroutineScope()
        val jobState = remember { mutableStateOf<Job?>(null) }
        // Only pauses, and only once a frame has shown; the player is kept so that playback can
        // resume later.
        LaunchedEffect(playVideo, videoShown.value) {
            if (!playVideo && videoShown.value) playerState.value?.pause()
        }
        // The count is a key of the play effect below, so each change reruns it. The lambda handed
        // to SurfaceFrames calls leaveVideo.
        val refreshCount = SurfaceFrames.rememberRefreshCount {
            leaveVideo(scope, playerState, home, videoShown, context, surfaceState, shapeState, jobState)
        }
        LaunchedEffect(playVideo, refreshCount) {
            if (!playVideo) return@LaunchedEffect
            // Cancels any frame-save job that leaveVideo left running, before playback starts
            // again.
            jobState.value?.cancel()
            jobState.value = null
            // A new player is built only when none exists and the wallpaper is visible. If
            // buildPlayer returns null because there are no videos, nothing plays.
            if (playerState.value == null && visibleState.value) {
                val player = buildPlayer(context, shapeState, videoShown, scope, jobState, cover, surfaceState)
                    ?: return@LaunchedEffect
                playerState.value = player
                home.player = player
                player.play()
            } else if (visibleState.value) {
                playerState.value?.play()
            }
        }
        // If showFrameAfterDelay fails, the player has been paused but not released, so leaveVideo
        // releases it and saves a frame in the background instead.
        LaunchedEffect(visible) {
            if (!visible && playVideo) {
                val player = playerState.value ?: return@LaunchedEffect
                if (!showFrameAfterDelay(cover, context, surfaceState, shapeState, home, playerState, videoShown, player)) {
                    leaveVideo(scope, playerState, home, videoShown, context, surfaceState, shapeState, jobState)
                }
            }
        }
        DisposableEffect(Unit) {
            onDispose { releaseVideo(home, playerState, videoShown) }
        }
        val shape = shapeState.value
        // The ratio stays 0 unless the shape is marked turned, and isNearScreenRatio treats 0 as a
        // match, so the view simply fills the screen.
        var ratio = 0f
        if (shape != null && shape.turned) {
            ratio = shape.shape
        }
        val fill = Modifier.fillMaxSize()
        // A film whose ratio differs from the screen is laid out at its own ratio
        val modifier = if (!isNearScreenRatio(ratio)) {
            // Example: maxWidth 1080 and ratio 1.5 give height 720, placed at y = (2400 − 720) / 2
            // = 840 on a 2400 px screen. A taller film gives a negative y and overflows both edges
            // equally.
            fill.layout { measurable, constraints ->
                val width = constraints.maxWidth
                val height = (width / ratio).roundToInt()
                val placeable = measurable.measure(Constraints.fixed(width, height))
                layout(constraints.maxWidth, constraints.maxHeight) {
                    placeable.place(0, (constraints.maxHeight - height) / 2)
                }
            }
        } else {
            fill
        }
        AndroidView(
            factory = { viewContext ->
                SurfaceView(viewContext).also { view ->
                    surfaceState.value = view
                    // Hands a new surface to a player that already exists; a player built later
                    // attaches to it in buildPlayer.
                    playerState.value?.setVideoSurfaceView(view)
                }
            },
            modifier = modifier,
            onRelease = { view ->
                playerState.value?.clearVideoSurfaceView(view)
                surfaceState.value = null
            },
        )
    }

    /**
     * Records where the film stopped and releases the player. A frame is decoded and saved unless
     * the resume point is the same film within 1500 ms. Example: resume (A, 10000) and a stop at
     * (A, 10800) differ by 800 ms, so no new frame is fetched. The job is stored in jobState so
     * that the play effect or the next first rendered frame can cancel it.
     */
    @JvmStatic
    fun leaveVideo(
        scope: CoroutineScope,
        playerState: MutableState<ExoPlayer?>,
        home: PlayerHolder,
        videoShown: MutableState<Boolean>,
        context: Context,
        surfaceState: MutableState<SurfaceView?>,
        shapeState: MutableState<FilmShape?>,
        jobState: MutableState<Job?>,
    ) {
        val player = playerState.value
        if (player != null) {
            val film = player.currentMediaItem?.mediaId
            val position = player.currentPosition
            releaseVideo(home, playerState, videoShown)
            if (film != null) {
                WallpaperController.stoppedAt = Pair(film, position)
                val resume = WallpaperController.resumePoint()
                if (resume == null || resume.first != film || abs(resume.second - position) >= 1500L) {
                    jobState.value = scope.launch {
                        val frame = fetchFrame(context, surfaceState, shapeState, film, position, false)
                        if (frame != null) {
                            WallpaperController.saveFrame(frame.first, film, frame.second)
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Even when there is no player, this still clears the holder fields and the controller's
     * current video.
     */
    @JvmStatic
    fun releaseVideo(
        home: PlayerHolder,
        playerState: MutableState<ExoPlayer?>,
        videoShown: MutableState<Boolean>,
    ) {
        val player = playerState.value
        player?.release()
        playerState.value = null
        home.player = null
        videoShown.value = false
        WallpaperController.currentVideo.value = null
        WallpaperController.currentVideoInfo = null
    }

    /**
     * Tries three sources in order: a capture of the surface, then decodeKeyFrame, then
     * WallpaperController.decodeFrame on the IO dispatcher. Width and height come from the surface
     * once it has been measured to a positive size, and otherwise from the screen size.
     */
    @JvmStatic
    suspend fun fetchFrame(
        context: Context,
        surfaceState: MutableState<SurfaceView?>,
        shapeState: MutableState<FilmShape?>,
        film: String,
        positionMs: Long,
        fromSurface: Boolean,
    ): Pair<Bitmap, Long>? {
        val width = surfaceState.value?.width?.takeIf { it > 0 } ?: WallpaperController.screenWidth
        val height = surfaceState.value?.height?.takeIf { it > 0 } ?: WallpaperController.screenHeight

        // The capture is tried only when the caller asks for it and the film's ratio matches the
        // screen. It is skipped only when pixelCopySupported is exactly false, so a null value
        // still tries it. A captured frame keeps the requested position unchanged.
        if (fromSurface && isNearScreenRatio(shapeState.value?.shape ?: 0f)) {
            val surface = surfaceState.value
            if (surface != null) {
                val surfaceBitmap = if (SurfaceFrames.pixelCopySupported == false) {
                    null
                } else {
                    SurfaceFrames.capture(surface)
                }
                if (surfaceBitmap != null) return Pair(surfaceBitmap, positionMs)
            }
        }

        val decoded = decodeKeyFrame(context, film, positionMs, width, height)
        if (decoded != null) return decoded

        return withContext(Dispatchers.IO) {
            WallpaperController.decodeFrame(fromSurface, context, film, positionMs, width, height)
        }
    }

    /**
     * Returns true only when a frame was shown, the player released and the frame saved. Pausing
     * first keeps currentPosition steady while the frame is fetched. A missing media id, or no
     * frame within 2.5 s, returns false with the player still held and paused.
     */
    @JvmStatic
    suspend fun showFrameAfterDelay(
        cover: AerialAnimator,
        context: Context,
        surfaceState: MutableState<SurfaceView?>,
        shapeState: MutableState<FilmShape?>,
        home: PlayerHolder,
        playerState: MutableState<ExoPlayer?>,
        videoShown: MutableState<Boolean>,
        player: ExoPlayer,
    ): Boolean {
        player.pause()
        val film = player.currentMediaItem?.mediaId ?: return false
        val positionMs = player.currentPosition

        val start = SystemClock.elapsedRealtime()
        val frame = withTimeoutOrNull(2_500L) {
            fetchFrame(context, surfaceState, shapeState, film, positionMs, true)
        } ?: return false

        WallpaperController.showFrame(frame.first)
        // The cover is snapped to 0 only after the frame is shown.
        cover.snapTo(0f)

        releaseVideo(home, playerState, videoShown)
        WallpaperController.stoppedAt = Pair(film, positionMs)
        LogSink.d("video wallpaper left on its frame in ${SystemClock.elapsedRealtime() - start} ms")

        WallpaperController.saveFrame(frame.first, film, frame.second)
        return true
    }

    /**
     * Builds the player but does not start it; the caller calls play. The counter and the last
     * film id are captured by the listener, so each player has its own counters.
     */
    @JvmStatic
    suspend fun buildPlayer(
        context: Context,
        shapeState: MutableState<FilmShape?>,
        videoShown: MutableState<Boolean>,
        scope: CoroutineScope,
        jobState: MutableState<Job?>,
        cover: AerialAnimator,
        surfaceState: MutableState<SurfaceView?>,
    ): ExoPlayer? {
        // The list is loaded on the IO dispatcher. An empty list means no player is built.
        val videos = withContext(Dispatchers.IO) { WallpaperController.videos(2) }
        if (videos.isEmpty()) return null

        val resume = WallpaperController.resumePoint()
        // If the resume film is not in the list, index is −1, and the player starts at the first
        // item at 0 ms.
        val index = videos.indexOfFirst { it.id == resume?.first }
        var renderedFrames = 0
        var lastFilm: String? = null
        if (index >= 0) {
            val frame = frameCache[videos[index].id]
            if (frame != null) shapeState.value = frame
        }

        val player = ExoPlayer.Builder(context).build()
        player.volume = 0f
        // The volume is set to 0 and the audio track type is also disabled, so no audio track is
        // selected.
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
            .build()
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.videoScalingMode = scalingMode(shapeState.value)
        player.videoChangeFrameRateStrategy = C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF
        player.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                // Only the first rendered frame marks the video as shown, cancels a pending save
                // and snaps the cover. Later frames after loops or seeks do nothing.
                renderedFrames++
                if (renderedFrames == 1) {
                    videoShown.value = true
                    jobState.value?.cancel()
                    scope.launch { cover.snapTo(0f) }
                }
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                val film = mediaItem?.mediaId
                // Shape and scaling are reset only when the media id actually changes. Repeating
                // the same item leaves them unchanged.
                if (film != lastFilm) {
                    lastFilm = film
                    shapeState.value = if (film != null) frameCache[film] else null
                    player.videoScalingMode = scalingMode(shapeState.value)
                }
            }
        })

        val items = videos.map { video ->
            MediaItem.Builder()
                .setMediaId(video.id)
                .setUri(Uri.fromFile(video.file))
                .build()
        }
        player.setMediaItems(
            items,
            if (index < 0) 0 else index,
            if (index >= 0 && resume != null) resume.second else 0L,
        )

        // With no surface yet, the AndroidView factory attaches the surface once the view is
        // created.
        val surface = surfaceState.value
        if (surface != null) {
            player.setVideoSurfaceView(surface)
        }
        player.prepare()
        return player
    }

    /**
     * Returns the bitmap together with the position the decoder actually reached, which can differ
     * from positionMs; the log shows the difference.
     */
    @JvmStatic
    suspend fun decodeKeyFrame(
        context: Context,
        film: String,
        positionMs: Long,
        width: Int,
        height: Int,
    ): Pair<Bitmap, Long>? {
        // A film that cannot be found yields null, and fetchFrame then falls back to the
        // controller's decoder.
        val video = withContext(Dispatchers.IO) { WallpaperController.findVideo(context, film) }
            ?: return null
        val start = SystemClock.elapsedRealtime()
        val frame = try {
            withTimeoutOrNull(4_000L) { video.extractFrame(film, positionMs, width, height) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LogSink.d(
                "video wallpaper key frame in the app failed after ${SystemClock.elapsedRealtime() - start} ms: " +
                        "${e.javaClass.simpleName} ${e.message}"
            )
            return null
        }
        // A null result here means the 4000 ms timeout ran out.
        if (frame == null) {
            LogSink.d("video wallpaper key frame in the app took over 4000 ms")
            return null
        }
        val bitmap = frame.bitmap
        val decodedPositionMs = frame.positionMs
        LogSink.d(
            "video wallpaper key frame decoded in the app in ${SystemClock.elapsedRealtime() - start} ms " +
                    "(${frame.source} ${frame.decodeMs} ms, ${decodedPositionMs - positionMs} ms off)"
        )
        // A frame that SurfaceFrames names as green is rejected, so the caller falls through to
        // the next source.
        if (SurfaceFrames.colorName(bitmap) == "green") {
            LogSink.d("video wallpaper decoded frame is green; not used")
            return null
        }
        return Pair(bitmap, decodedPositionMs)
    }

    @JvmStatic
    fun scalingMode(shape: FilmShape?): Int {
        // Returns 2 when the film matches the screen ratio, including when the shape is unknown or
        // not turned, and returns 1 otherwise.
        if (isNearScreenRatio(if (shape != null && shape.turned) shape.shape else 0f)) {
            return 2
        }
        return 1
    }

    fun isNearScreenRatio(ratio: Float): Boolean {
        if (ratio <= 0f) return true
        // Compares the film ratio with the screen's width over height, with a 2% tolerance. On a
        // 1080×2400 screen, a ratio of 0.45 gives 0.45 × 2400 / 1080 = 1.0, a match, while 0.5625
        // gives 1.25, no match. Non-positive ratios always count as a match.
        return abs(ratio * WallpaperController.screenHeight / WallpaperController.screenWidth - 1f) < 0.02f
    }

    // ---- Names the Java callers use for the members above (each hands on to it). ----

    @JvmStatic
    fun getFillType(shape: FilmShape?): Int = scalingMode(shape)

    /**
     * Takes the same arguments in the same order as leaveVideo.
     */
    @JvmStatic
    fun refreshVideo(
        scope: CoroutineScope,
        playerState: MutableState<ExoPlayer?>,
        home: PlayerHolder,
        videoShown: MutableState<Boolean>,
        context: Context,
        surfaceState: MutableState<SurfaceView?>,
        shapeState: MutableState<FilmShape?>,
        jobState: MutableState<Job?>,
    ) = leaveVideo(scope, playerState, home, videoShown, context, surfaceState, shapeState, jobState)
}
