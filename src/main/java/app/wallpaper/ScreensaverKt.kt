// Java calls these members on the class ScreensaverKt.
@file:JvmName("ScreensaverKt")

package app.wallpaper

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.core.AppLog
import app.device.DeviceProfile
import app.launcher.AppEntry
import app.settings.ScreensaverPrefs
import app.theme.LocalStillPhotos
import app.theme.ScreensaverMotion
import app.theme.ScreensaverTypography
import app.ui.TimedCrossfade
import app.wallpaper2.AerialEnvironment
import app.wallpaper2.AerialMode
import app.wallpaper2.Photo
import app.wallpaper2.PhotoKind
import app.wallpaper2.PosterStore
import app.wallpaper2.VideoSource as Video
import app.wallpaper2.VideoCatalog
import app.wallpaper2.WallpaperSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.random.Random

/**
 * Built on first read. It formats a time as 24-hour hours, minutes and seconds, such as 07:05:09.
 */
val countdownFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("HH:mm:ss") }

// When set, playback never uses a better quality than this one.
@JvmField
var qualityCap: AerialEnvironment? = null

/**
 * driftOffset uses this as the horizontal drift bound, so text moves at most 24 dp left or right
 * of its place.
 */
val iconSize = 24.dp
/**
 * driftOffset uses this as the vertical drift bound, so text moves at most 14 dp up or down.
 */
val dotSize = 14.dp
/**
 * The compact clock text style. It uses the clock typography in white at 92% opacity, sized at 1.3
 * times the label font size.
 */
val captionStyle = ScreensaverTypography.clock.copy(
    color = Color.White.copy(alpha = 0.92f),
    fontSize = ScreensaverTypography.label.fontSize * 1.3f,
)
/**
 * Top padding above the clock in ClockOverlay.
 */
val spacing = 40.dp
/**
 * Start and end padding around the clock, keeping it 56 dp from either side edge.
 */
val captionGap = 56.dp

/**
 * True below API 24. It is held in a snapshot state so that composables reading legacyDevice
 * recompose when the value is changed; legacyMode hands the same state object to Java.
 */
val legacyDeviceState = mutableStateOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.N)

/**
 * Inclusive at both ends, so it holds five values.
 */
@JvmField
val labelRange = 4001..4005

/**
 * Plays the video playlist in an ExoPlayer under a black veil that lifts once the first frame is
 * rendered, and draws the clock and caption over it. It calls onFinished when the whole playlist
 * ends, or when playback stalls after the picture has been shown.
 */
@Composable
fun VideoScreensaver(
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
    onFinished: () -> Unit,
    resumeFrom: Pair<String, Long>?,
) {
    val context = LocalContext.current
    // The cap replaces the device's best quality only when its ordinal is lower. For example, with
    // best at ordinal 3, a cap at ordinal 1 wins, while a cap at ordinal 4 leaves the best quality
    // in place.
    val quality = remember {
        var best = DeviceProfile.bestQuality(context, resumeFrom != null)
        qualityCap?.takeIf { it.ordinal < best.ordinal }?.let { best = it }
        mutableStateOf(best)
    }
    // Read once per screensaver. It is only used to tag the playback log line.
    val live = remember { WallpaperSettings.videoSource == "aerial:live" }
    // The resume point as (video id, ms), or null. Example: resuming at 30000 ms with a prefetched
    // point at 34500 ms gives a difference of 4500, which is under 6000, so playback starts at
    // 34500 and the log reads "4500 ms off". A prefetched point at 37000 ms is 7000 off and is
    // ignored.
    val start = remember {
        if (resumeFrom != null) {
            val videoId = resumeFrom.first
            val positionMs = resumeFrom.second
            // Prefer the start point that was fetched ahead when it is close enough
            val prefetched = PosterStore.prefetched?.takeIf {
                it.videoId == videoId && it.quality == quality.value && abs(it.positionMs - positionMs) < 6000L
            }
            if (prefetched != null) {
                AppLog.d("screensaver starts at the moment fetched ahead (" + (prefetched.positionMs - positionMs) + " ms off)")
                videoId to prefetched.positionMs
            } else {
                videoId to positionMs
            }
        } else {
            null
        }
    }
    // The playlist is built once and is given the resume video id, if there is one.
    val videos = remember {
        mutableStateListOf<Video>().apply { addAll(VideoCatalog.playlist(context, start?.first)) }
    }
    // The resume position applies only if the playlist actually begins with the resume video;
    // otherwise the first item starts at 0.
    val startPositionMs = remember {
        start?.takeIf { videos.first().id == it.first }?.second ?: 0L
    }
    // Created once for this composition and released in the DisposableEffect's onDispose, so each
    // screensaver owns its own player.
    val player = remember { PosterStore.createPlayer(context, quality.value, true) }
    // Mirrors the player's current media item index, kept in step by onMediaItemTransition.
    val index = remember { mutableIntStateOf(0) }
    // Counts STATE_ENDED events. Any value above 0 ends the screensaver.
    val finished = remember { mutableIntStateOf(0) }
    // False until the first frame is rendered, and set false again on each skip. It drives the
    // veil, the caption and the stall check.
    val revealed = remember { mutableStateOf(false) }
    val caption = remember { mutableStateOf<String?>(null) }
    // Incremented on every entry into buffering, including the first load, so the stall effect
    // re-runs each time.
    val stalls = remember { mutableIntStateOf(0) }
    val buffering = remember { mutableStateOf(false) }
    val failed = remember { mutableStateOf(false) }
    // A main-looper handler used to defer the error retry. Its pending posts are cleared on
    // dispose.
    val handler = remember { Handler(Looper.getMainLooper()) }

    // mod keeps the result non-negative and inside the list, e.g. index 7 with 5 videos picks item
    // 2.
    val video = videos[index.intValue.mod(videos.size)]
    // How long the veil takes to lift: 400 ms for DolbyVision and 1500 ms for every other quality.
    val fadeMillis = if (quality.value == AerialEnvironment.DolbyVision) 400 else 1500
    // Alpha of the black box over the video. Hiding (going to 1) always takes 400 ms, while
    // revealing (going to 0) takes fadeMillis.
    val veil by animateFloatAsState(
        if (revealed.value) 0f else 1f,
        tween(if (!revealed.value) 400 else fadeMillis),
        label = "veil",
    )

    // Keyed on the remembered player, so it runs once for the composition's lifetime. The listener
    // is added before the first setMediaItems so that no early callback is missed.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            // Lifting the veil here, not at play start, keeps black on screen until there is real
            // picture.
            override fun onRenderedFirstFrame() {
                revealed.value = true
                buffering.value = false
            }

            // Sets buffering from the new state. Every entry into STATE_BUFFERING increments
            // stalls, and STATE_ENDED counts as a finish.
            override fun onPlaybackStateChanged(playbackState: Int) {
                buffering.value = playbackState == Player.STATE_BUFFERING
                if (buffering.value) stalls.intValue++
                if (playbackState == Player.STATE_ENDED) finished.intValue++
            }

            // Keeps index on the item the player moved to, so the video, caption and log follow
            // automatic advances and seeks.
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                index.intValue = player.currentMediaItemIndex
            }

            // Marks the failure and rebuilds the queue at the current item from 0 ms. The rebuild
            // is posted so it runs after this callback returns instead of inside it.
            override fun onPlayerError(error: PlaybackException) {
                failed.value = true
                handler.post { setMediaItems(player, videos, quality, index.intValue, 0L) }
            }
        }
        player.addListener(listener)
        setMediaItems(player, videos, quality, 0, startPositionMs)
        onDispose {
            // Pending retries are dropped before release so none touches a released player.
            handler.removeCallbacksAndMessages(null)
            player.removeListener(listener)
            player.release()
        }
    }

    // Restarts on each item change. It clears the caption, then once a second, while the picture
    // is shown, reads the caption for the whole second played, e.g. 65400 ms gives second 65.
    LaunchedEffect(index.intValue) {
        caption.value = null
        while (true) {
            if (revealed.value) {
                caption.value = video.captionAt((player.currentPosition / 1000).toInt())
            }
            delay(1000)
        }
    }

    // Each skip puts the veil back and either seeks to the next item or, at the end of the list,
    // rebuilds the queue from item 0 at 0 ms. The veil lifts again on the next first frame.
    LaunchedEffect(skipEvents) {
        skipEvents.collect {
            revealed.value = false
            if (player.hasNextMediaItem()) {
                player.seekToNextMediaItem()
            } else {
                setMediaItems(player, videos, quality, 0, 0L)
            }
        }
    }

    // Keyed on stalls so every new buffering phase re-checks. Buffering after the first frame is
    // shown (a stall during playback) ends the screensaver instead of waiting.
    LaunchedEffect(stalls.intValue, revealed.value) {
        if (buffering.value && revealed.value) {
            // The player is stopped before the caller is told, so it does not keep loading while
            // onFinished runs.
            player.stop()
            onFinished()
        }
    }

    // Runs once at 0 with no effect. Every later STATE_ENDED ends the screensaver.
    LaunchedEffect(finished.intValue) {
        if (finished.intValue > 0) onFinished()
    }

    // Logs once each time an item becomes visible.
    LaunchedEffect(revealed.value, index.intValue) {
        if (revealed.value) {
            AppLog.d("playing " + video.id + " in " + quality.value + if (live) " (live)" else "")
        }
    }

    // The video surface is attached when the view is made and detached when it is released.
    // Composed first, it sits under the veil and overlay.
    AndroidView(
        factory = { viewContext -> SurfaceView(viewContext).also { player.setVideoSurfaceView(it) } },
        modifier = Modifier.fillMaxSize(),
        onRelease = { player.clearVideoSurfaceView(it) },
    )

    // The veil: a full black box whose opacity follows veil, hiding the video until the first
    // frame.
    Box(
        Modifier
            .fillMaxSize()
            .graphicsLayer { alpha = veil }
            .background(Color.Black, RectangleShape)
    )

    // Until the once-a-second loop fills caption, this falls back to the caption at the item's
    // start. Item 0 uses the resume position, e.g. 125000 ms gives second 125; later items use 0.
    val captionText = if (revealed.value) {
        caption.value ?: video.captionAt(((if (index.intValue == 0) startPositionMs else 0L) / 1000).toInt())
    } else {
        null
    }
    ClockOverlay(captionText, time, showShade = false)
}

/**
 * Replaces the player's whole queue with one media item per video, built at the current quality
 * and legacy flag, then prepares and plays from startIndex at startPositionMs. quality.value is
 * read on every call, so a changed quality applies on the next rebuild.
 */
fun setMediaItems(
    player: ExoPlayer,
    videos: SnapshotStateList<Video>,
    quality: MutableState<AerialEnvironment>,
    startIndex: Int,
    startPositionMs: Long,
) {
    val items = videos.map { video ->
        PosterStore.createMediaItem(video, quality.value, legacyDevice)
    }
    player.setMediaItems(items, startIndex, startPositionMs)
    player.prepare()
    player.playWhenReady = true
}

/**
 * Draws a full-size box filled with a brush and shifted by a random offset. The brush and offset
 * stay the same within a minute, and change when the minute, item count or accent changes.
 */
@Composable
fun RandomBackdrop(
    items: List<AppEntry>,
    time: LocalDateTime,
) {
    val minute = time.withSecond(0).withNano(0)
    val count = items.size
    val accent = WallpaperSettings.accent
    // Seeding with the minute's hash makes recompositions in the same minute pick the same item
    // and offset. The item draw uses one random number only when no accent is set and items exist,
    // which shifts the x and y values that follow.
    val backdrop = remember(minute, count, accent) {
        // Same minute gives the same backdrop
        val random = Random(minute.hashCode())
        val brush = WallpaperSettings.accent
            ?: items.takeIf { it.isNotEmpty() }?.get(random.nextInt(0, items.size))?.artwork?.accent
        // With no accent and no items, the brush is null and nothing is drawn.
        BackdropSpec(brush, random.nextFloat(), random.nextFloat())
    }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val brush = backdrop.brush
        if (brush != null) {
            Box(
                Modifier
                    .fillMaxSize()
                    .offset(x = maxWidth * (backdrop.x - 0.5f), y = maxHeight * (backdrop.y - 0.5f))
                    .background(brush)
            )
        }
    }
}

/**
 * Hands all playback to playlist: it starts it once, passes each skip on, and re-reads the caption
 * whenever the current video changes. It shows captions only, with the clock faded out and no
 * shade.
 */
@Composable
fun PlaylistScreensaver(
    playlist: PlaylistState,
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
) {
    val caption = remember { mutableStateOf<String?>(null) }
    val video = playlist.currentVideo()
    LaunchedEffect(video) {
        caption.value = playlist.caption()
    }
    val context = LocalContext.current
    LaunchedEffect(skipEvents) {
        skipEvents.collect { playlist.skip(context) }
    }
    LaunchedEffect(Unit) {
        playlist.start(context)
    }
    ClockOverlay(caption.value, time, clockVisible = false, showShade = false)
}

@Composable
fun ClockOverlay(
    caption: String?,
    time: LocalDateTime,
    clockVisible: Boolean = true,
    showShade: Boolean = true,
) {
    // Fades the clock over 2000 ms whenever clockVisible changes.
    val timeAlpha by animateFloatAsState(if (clockVisible) 1f else 0f, tween(2000), label = "time")
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
        // Darkens the top and bottom edges to 40% black, fading to clear in the middle, but only
        // when shown text is enabled.
        if (showShade && (ScreensaverPrefs.showClock || ScreensaverPrefs.showCaptions)) {
            Canvas(Modifier.fillMaxSize().testTag("shade")) {
                drawRect(
                    Brush.verticalGradient(
                        listOf(Color.Black.copy(alpha = 0.4f), Color.Transparent, Color.Black.copy(alpha = 0.4f))
                    )
                )
            }
        }
        // Both the clock and the caption move by the same drift, so they stay aligned while
        // drifting.
        val drift = driftOffset(time)
        val largeClock = ScreensaverPrefs.largeClock.value
        val fontSize = (if (largeClock) ScreensaverTypography.clockLarge else ScreensaverTypography.clockCompact).fontSize
        // The clock leaves composition once its fade-out reaches 0, and is never composed when the
        // clock setting is off.
        if (timeAlpha > 0f && ScreensaverPrefs.showClock) {
            val text = clockText(time)
            // The large clock keeps its own style and only takes the caption colour; the compact
            // clock uses captionStyle at the compact size.
            val style = if (largeClock) {
                ScreensaverTypography.clockLarge.copy(color = captionStyle.color)
            } else {
                captionStyle.copy(fontSize = fontSize)
            }
            BasicText(
                text,
                Modifier
                    .align(if (ScreensaverPrefs.clockAtStart) Alignment.TopStart else Alignment.TopEnd)
                    .padding(start = captionGap, top = spacing, end = captionGap)
                    .graphicsLayer {
                        alpha = timeAlpha
                        translationX = drift.x.toPx()
                        translationY = drift.y.toPx()
                    },
                style = style,
            )
        }
        if (ScreensaverPrefs.showCaptions) {
            // A null caption becomes empty text, so an outgoing caption fades out over 800 ms
            // instead of vanishing at once.
            AnimatedContent(
                targetState = caption ?: "",
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 56.dp, bottom = 44.dp)
                    .graphicsLayer {
                        translationX = drift.x.toPx()
                        translationY = drift.y.toPx()
                    },
                transitionSpec = { fadeIn(tween(800)) togetherWith fadeOut(tween(800)) },
                label = "caption",
            ) { text ->
                BasicText(text, style = ScreensaverTypography.label)
            }
        }
    }
}

/**
 * Shows one photo at a time, each with a slow zoom, and advances on each skip. The caption comes
 * from the photo actually on screen, and the clock stays hidden until the first photo when a
 * listener is given.
 */
@Composable
fun PhotoScreensaver(
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
    first: Photo? = null,
    listener: PhotoListener? = null,
) {
    val stillOnly = LocalStillPhotos.current
    // Uses the first non-empty group: own photos, then daily, then built-in. When first is given
    // it leads the list, and any copy of it with the same id is dropped from the shuffle.
    val photos = remember(WallpaperSettings.photos) {
        // Own photos first, then the daily ones, then the built-in ones
        var pool = WallpaperSettings.photos.filter { it.kind == PhotoKind.Photo }
        if (pool.isEmpty()) {
            pool = WallpaperSettings.photos.filter { it.kind == PhotoKind.Daily }
        }
        if (pool.isEmpty()) {
            pool = WallpaperSettings.photos.filter { it.kind == PhotoKind.Builtin }
        }
        val shuffled = pool.toMutableList()
        shuffled.shuffle()
        if (first == null) {
            shuffled
        } else {
            listOf(first) + shuffled.filter { it.id != first.id }
        }
    }
    val index = remember { mutableIntStateOf(0) }
    val shown = remember { mutableStateOf<Pair<Int, ImageBitmap>?>(null) }
    LaunchedEffect(photos, index.intValue) {
        // coerceAtLeast keeps the modulo defined for an empty list, which then yields null and
        // shows nothing. With 5 photos, index 7 loads photo 2.
        val photo = photos.getOrNull(index.intValue.mod(photos.size.coerceAtLeast(1))) ?: return@LaunchedEffect
        // The index is stored with the bitmap so the caption matches the photo on screen while the
        // next one loads.
        shown.value = index.intValue to photo.load()
        listener?.onPhotoShown(photo)
    }
    // Keyed on a boolean, so it fires once, when the first photo appears.
    LaunchedEffect(shown.value != null) {
        if (shown.value != null) listener?.onFirstPhoto()
    }
    LaunchedEffect(skipEvents) {
        skipEvents.collect { index.intValue++ }
    }
    TimedCrossfade(shown.value, 2000, LinearEasing, label = "photo") { current ->
        if (current != null) {
            // Remembered inside each crossfade content, so every photo starts its zoom from 0.
            val zoom = remember { Animatable(0f) }
            if (!stillOnly) {
                LaunchedEffect(zoom) { breathe(zoom) }
            }
            Image(
                bitmap = current.second,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Zoom 0 to 1 maps to a scale of 1.0 to 1.05. When still-only is set, zoom
                        // stays 0 and the scale stays 1.
                        scaleX = 1f + zoom.value * 0.05f
                        scaleY = 1f + zoom.value * 0.05f
                    },
                contentScale = ContentScale.Crop,
            )
        }
    }
    val position = shown.value?.first ?: 0
    var size = photos.size
    if (size < 1) {
        size = 1
    }
    val photo = photos.getOrNull(position.mod(size))
    // Own photos get no caption; other kinds use their title, or their name when the title is
    // missing or blank.
    val caption = if (photo == null || photo.kind == PhotoKind.Photo) {
        null
    } else {
        photo.title?.takeUnless { it.isBlank() } ?: photo.name
    }
    // The clock is hidden only when a listener is given and no photo has appeared yet.
    ClockOverlay(caption, time, clockVisible = !(listener != null && shown.value == null))
}

@Composable
fun ScreensaverOverlay(
    visible: Boolean,
    items: List<AppEntry>,
    now: LocalDateTime,
    skips: MutableIntState,
    actions: ScreensaverActions? = null,
) {
    // Fades in over 1200 ms and out over 220 ms.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(tween(1200, easing = ScreensaverMotion.standard)),
        exit = fadeOut(tween(220, easing = ScreensaverMotion.standard)),
    ) {
        ScreensaverRouter(visible, null, now, items)
    }
}

/**
 * Animates [progress] to 1 and then back and forth between 0 and 1 for as long
 * as the calling coroutine lives.
 */
suspend fun breathe(progress: Animatable<Float, AnimationVector1D>) {
    // The first leg runs from the current value to 1 over 60 s. After that, each full
    // back-and-forth takes 120 s.
    progress.animateTo(1f, tween(60000, easing = LinearEasing))
    while (true) {
        progress.animateTo(0f, tween(60000, easing = LinearEasing))
        progress.animateTo(1f, tween(60000, easing = LinearEasing))
    }
}

/**
 * Reads the state on each access, so a composable that reads it tracks later changes.
 */
val legacyDevice: Boolean get() = legacyDeviceState.value

/**
 * The live aerial source needs Aerial mode and device support. Any other source needs videos
 * enabled and Videos mode.
 */
fun usesVideoScreensaver(context: Context): Boolean =
    if (WallpaperSettings.videoSource == "aerial:live") {
        WallpaperSettings.mode == AerialMode.Aerial && DeviceProfile.supportsAerial(context)
    } else {
        WallpaperSettings.videosEnabled && WallpaperSettings.mode == AerialMode.Videos
    }

/**
 * Slowly moving offset that picks a new random target every two minutes,
 * so text on screen does not stay in one place.
 */
@Composable
fun driftOffset(now: LocalDateTime): DpOffset {
    // There are 720 two-minute slots per day, numbered across days. For example, 10:07 gives (7 +
    // 600) / 2 = 303, added to epochDay × 720.
    val slot = now.toLocalDate().toEpochDay() * 720 + (now.minute + now.hour * 60) / 2
    // Seeding with the slot gives the same target for every recomposition within the two minutes.
    val random = remember(slot) { Random(slot) }
    val target = remember(slot) {
        // Each axis maps a value in [0, 1) to [-1, 1), giving x within ±24 dp and y within ±14 dp.
        DpOffset((random.nextFloat() * 2 - 1) * iconSize, (random.nextFloat() * 2 - 1) * dotSize)
    }
    // Each new target is reached over 6 s, so the text glides instead of jumping when the slot
    // changes.
    val x by animateDpAsState(target.x, tween(6000, easing = ScreensaverMotion.drift), label = "drift-x")
    val y by animateDpAsState(target.y, tween(6000, easing = ScreensaverMotion.drift), label = "drift-y")
    return DpOffset(x, y)
}

// ---- The names the Java callers use for the members above (each hands on to it). ----

/** The aerial video screensaver (VideoScreensaver). */
@Composable
fun ScreensaverContent(
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
    onFinished: () -> Unit,
    resumeFrom: Pair<String, Long>?,
) = VideoScreensaver(time, skipEvents, onFinished, resumeFrom)

/** The clock with the caption (ClockOverlay). */
@Composable
fun TimeOverlay(
    caption: String?,
    time: LocalDateTime,
    clockVisible: Boolean = true,
    showShade: Boolean = true,
) = ClockOverlay(caption, time, clockVisible, showShade)

/** The overlay over a running screensaver (ScreensaverOverlay). */
@Composable
fun SkipAnimation(
    visible: Boolean,
    items: List<AppEntry>,
    now: LocalDateTime,
    skips: MutableIntState,
    actions: ScreensaverActions? = null,
) = ScreensaverOverlay(visible, items, now, skips, actions)

/** The slow back-and-forth of a zoom (breathe). */
suspend fun Animatable<Float, AnimationVector1D>.pulseLoop() = breathe(this)

/** Set when the device needs the legacy playback path (legacyDeviceState). */
@JvmField
val legacyMode = legacyDeviceState

/** The film overlay (PlaylistScreensaver) under the name its Java restart (StateChangeHandler 3) calls. */
@Composable
fun VideoOverlay(
    holder: PlayerHolder2,
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
) = PlaylistScreensaver(holder, time, skipEvents)

/**
 * setMediaItems for a player typed as the Media3 Player interface and a plain film list, the
 * form FilmPlayerListener (Java) calls: the same queue replacement.
 */
fun setMediaItems(
    player: Player,
    videos: List<Video>,
    quality: MutableState<AerialEnvironment>,
    startIndex: Int,
    startPositionMs: Long,
) {
    // The same queue build as the ExoPlayer overload: one item per video at the current quality
    // and legacy flag.
    val items = videos.map { video ->
        PosterStore.createMediaItem(video, quality.value, legacyDevice)
    }
    // Replaces the whole queue, so the position in the old queue is not kept.
    player.setMediaItems(items, startIndex, startPositionMs)
    player.prepare()
    player.playWhenReady = true
}

/**
 * The photo screensaver (PhotoScreensaver) as its restart (DispatchLambda) and the router
 * (Screensaver.wallpaperScreen) call it: [holder] is the router's state that started it
 * (FilmStateHolder, its photo [first]). The code names nothing the holder does with the photos
 * shown; handed in, it keeps the clock hidden until the first photo is up, as a listener does.
 */
@Composable
fun PhotoScreen(
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
    first: Photo? = null,
    holder: FilmStateHolder? = null,
) = PhotoScreensaver(time, skipEvents, first, if (holder == null) null else HolderPhotos)

/** FilmStateHolder as PhotoScreensaver's listener: it hears the photos and does nothing with them. */
private object HolderPhotos : PhotoListener {
    // PhotoScreensaver calls this after each photo's bitmap is loaded into its shown state.
    override fun onPhotoShown(photo: Photo) {}
    override fun onFirstPhoto() {}
}
