package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.exoplayer.ExoPlayer
import app.aerial.AerialAnimator
import app.wallpaper2.WallpaperController
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// VideoWallpaperCoroutine's names for the video wallpaper's parts (VideoWallpaperHelper,
// WallpaperController); each hands on to the member it names.

/** The surface the film is shown on (VideoWallpaperHelper's surfaceState). */
typealias VideoAssetMeta = SurfaceView

internal fun releaseVideo(
    home: PlayerHolder,
    playerState: MutableState<ExoPlayer?>,
    videoShown: MutableState<Boolean>,
) = VideoWallpaperHelper.releaseVideo(home, playerState, videoShown)

internal suspend fun tryCatchUp(
    cover: AerialAnimator,
    context: Context,
    surfaceState: MutableState<SurfaceView?>,
    shapeState: MutableState<FilmShape?>,
    home: PlayerHolder,
    playerState: MutableState<ExoPlayer?>,
    videoShown: MutableState<Boolean>,
    player: ExoPlayer,
): Boolean = VideoWallpaperHelper.showFrameAfterDelay(cover, context, surfaceState, shapeState, home, playerState, videoShown, player)

internal fun resumeStillPicture(
    scope: kotlinx.coroutines.CoroutineScope,
    playerState: MutableState<ExoPlayer?>,
    home: PlayerHolder,
    videoShown: MutableState<Boolean>,
    context: Context,
    surfaceState: MutableState<SurfaceView?>,
    shapeState: MutableState<FilmShape?>,
    jobState: MutableState<kotlinx.coroutines.Job?>,
) = VideoWallpaperHelper.leaveVideo(scope, playerState, home, videoShown, context, surfaceState, shapeState, jobState)

internal suspend fun captureFrame(
    context: Context,
    surfaceState: MutableState<SurfaceView?>,
    shapeState: MutableState<FilmShape?>,
    film: String,
    positionMs: Long,
    fromSurface: Boolean,
): Pair<Bitmap, Long>? = VideoWallpaperHelper.fetchFrame(context, surfaceState, shapeState, film, positionMs, fromSurface)

/**
 * Suspends until [stop] or [done] holds (read as snapshot state); true when [done] is what ended
 * the wait.
 */
internal suspend fun awaitFirstOf(stop: () -> Boolean, done: () -> Boolean): Boolean =
    snapshotFlow { if (stop()) false else if (done()) true else null }.filterNotNull().first()

/** The video wallpaper's shown-video info, under VideoWallpaperCoroutine's name (currentVideoInfo). */
internal var WallpaperController.pendingInfo
    get() = currentVideoInfo
    set(value) { currentVideoInfo = value }

/** Keeps [bitmap] as the film's still at [at] ms. */
internal suspend fun WallpaperController.showFrame(bitmap: Bitmap, film: String, at: Long): Boolean =
    saveFrame(bitmap, film, at)

// TvBackgroundJob's names for AppsViewModel's status states and StartupLoader.

/** The application context the loaders read from. */
internal val app.home.AppsViewModel.appContext: android.app.Application
    get() = getAppContext()

/** The standby policy (StartupLoader kind 4). */
internal val app.home.AppsViewModel.launcherSettings
    get() = modeState

/** The network state (StartupLoader kind 3, first). */
internal val app.home.AppsViewModel.launcherConfig
    get() = gridState

/** The volume state (StartupLoader kind 3, second). */
internal val app.home.AppsViewModel.launcherLayout
    get() = displayOptions

/** Runs the StartupLoader step [block] (a suspend CoroutineScope block) in [context]. */
internal suspend fun withContext(context: kotlin.coroutines.CoroutineContext, block: app.home.StartupLoader): Any? =
    kotlinx.coroutines.withContext(context, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
