@file:JvmName("BitmapLoadContinuationNames")

package app.wallpaper

import android.content.Context
import app.wallpaper2.ScreensaverVideo
import app.wallpaper2.VideoLibrary

/*
 * The names BitmapLoadContinuation calls without an import.
 */

/** Wallpaper helpers under the name BitmapLoadContinuation gives them. */
object WallpaperUtils {
    /** Whether frames are not decoded through the retriever now (GlassNeeded.kt). */
    @JvmStatic
    fun isStillGlassNeeded(context: Context): Boolean = app.wallpaper.isStillGlassNeeded(context)

    /**
     * The poll BitmapLoadContinuation's last case starts while its state is true. Nothing in the
     * code shows what it waits for or what its two StateFactory kinds (28, 25) and the action
     * do (none of them is written anywhere), so it does nothing; the caller ignores its result.
     */
    @JvmStatic
    suspend fun awaitPoll(condition: Function0<*>, first: Function0<*>, second: Function0<*>, action: suspend () -> Unit) {
    }

    /** The Boolean a flag state holds (app.film.ValueGetter variants 4 and 5 read it). */
    @JvmStatic
    fun readFlag(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value as Boolean

    /** The tile's corner radius (TileCards.cornerRadius), read by BitmapLoadCoroutine's artwork case. */
    @JvmField
    val cornerRadius: Float = TileCards.cornerRadius
}

/**
 * The poll's action on [state] (kind 1). Its body is nowhere in the code; awaitPoll never runs
 * it, so it does nothing.
 */
internal fun BitmapPollAction(state: androidx.compose.runtime.MutableState<Boolean>, completion: Any?, kind: Int): suspend () -> Unit = {}

/** The six waits of the ready counter (FilmSupport.retryDelays: 3 s rising to 30 s). */
internal val frameDelays: LongArray get() = app.wallpaper.FilmSupport.retryDelays

/** The cache the bitmap poll reads (VideoWallpaperHelper's frame cache); the poll does not use it. */
internal val sharedCache get() = VideoWallpaperHelper.frameCache

/**
 * The films the local screensaver player gets (showFilmPlayer's list): the videos the user sent
 * to the TV, which its load task (WallpaperTaskLambda 1) plays from their files as
 * ScreensaverVideo items. [videoSelected] changes nothing the code shows.
 */
internal fun setStateValue(context: Context, @Suppress("UNUSED_PARAMETER") videoSelected: Boolean): List<ScreensaverVideo> =
    VideoLibrary.videos(context)
