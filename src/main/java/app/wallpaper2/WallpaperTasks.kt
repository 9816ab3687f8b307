@file:JvmName("WallpaperTasks")

package app.wallpaper2

import android.graphics.Bitmap
import app.aerial.data.AerialTask
import java.io.File
import kotlinx.coroutines.CoroutineScope

/*
 * The wallpaper controller's background steps under the names it calls them by. Each hands the
 * work to the task class that holds its body and runs it as a suspend block.
 */

/** A frame and its frost, as the film hands them over (FramePair: frame, preview). */
typealias PreparedFrame = FramePair

/** The backdrop of a film frame: its blurred thumbnail (BitmapTask mode 1). */
fun MakeBackdrop(bitmap: Bitmap): suspend CoroutineScope.() -> Bitmap =
    { runTask(BitmapTask(bitmap, null, 1)) as Bitmap }

/** The frost of a film frame: its blurred thumbnail (BitmapTask mode 2). */
fun MakeFrost(bitmap: Bitmap): suspend CoroutineScope.() -> Bitmap =
    { runTask(BitmapTask(bitmap, null, 2)) as Bitmap }

/**
 * Writes the frame to [partial] as JPEG and gives the frame with its blurred thumbnail
 * (ClipFrameTask mode 1).
 */
fun SplitFrame(bitmap: Bitmap, partial: File): suspend CoroutineScope.() -> Pair<Bitmap, Bitmap> =
    { runTask(ClipFrameTask(bitmap, partial, null)) as Pair<Bitmap, Bitmap> }

/** The glass of a live-film frame kept in [file] (ClipFrameTask mode 0). */
fun WriteFrame(file: File, bitmap: Bitmap): suspend CoroutineScope.() -> Bitmap? =
    { runTask(ClipFrameTask(file, bitmap, null)) as Bitmap? }

/** A video's key frame read in the app, at least 960x540 (PosterCacheTask). */
fun DecodeFrame(item: ScreensaverVideo, maxWidth: Int, maxHeight: Int): suspend CoroutineScope.() -> DecodedFrame =
    { PosterCacheTask(item, maxWidth, maxHeight) as DecodedFrame }

/** Runs an R8 suspend lambda (scope, continuation) in this scope. */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.runTask(task: Any): Any? =
    (task as suspend CoroutineScope.() -> Any?).invoke(this)
