@file:JvmName("BitmapLoadNames")
@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The names BitmapLoadCoroutine2 uses without an import, and its calls with an explicit
 * continuation; each hands on to the real member.
 */

/** The real Compose MutableState. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** The wallpaper controller of app.wallpaper2. */
typealias WallpaperController = app.wallpaper2.WallpaperController

/** Commits a fetched frame of [film] at [at] as the static picture: WallpaperController.saveFrame. */
suspend fun app.wallpaper2.WallpaperController.commitFilmStatic(bitmap: Bitmap, film: String, at: Long): Boolean =
    saveFrame(bitmap, film, at)

/** commitFilmStatic with the caller's continuation (COROUTINE_SUSPENDED or the result). */
@JvmName("commitFilmStaticWith")
fun app.wallpaper2.WallpaperController.commitFilmStatic(bitmap: Bitmap, film: String, at: Long, continuation: Continuation<*>): Any? {
    val controller = this
    return (suspend { controller.commitFilmStatic(bitmap, film, at) })
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/**
 * VideoWallpaperHelper.fetchFrame with the caller's continuation; the two states are the
 * surface's and the film shape's, as fetchFrame reads them.
 */
fun VideoWallpaperHelper.fetchFrame(
    context: Context,
    surfaceState: androidx.compose.runtime.MutableState<*>,
    shapeState: androidx.compose.runtime.MutableState<*>,
    film: String,
    positionMs: Long,
    fromSurface: Boolean,
    continuation: Continuation<*>,
): Any? {
    val helper = this
    return (suspend {
        helper.fetchFrame(
            context,
            surfaceState as androidx.compose.runtime.MutableState<SurfaceView?>,
            shapeState as androidx.compose.runtime.MutableState<FilmShape?>,
            film,
            positionMs,
            fromSurface,
        )
    }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
