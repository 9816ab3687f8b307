package app.wallpaper

import android.content.Context
import android.os.Handler
import android.os.Looper

// PixelCopyFrame's names for the film-decoder state; the values live in FilmSupport.

/** Reads the wallpaper_frames marks once per process (FilmSupport.initialize). */
internal fun initFilmFiles(context: Context) = FilmSupport.initialize(context)

/** A copy on this firmware killed the process before (FilmSupport.copyCrashed). */
internal val copyCrashed: Boolean
    get() = FilmSupport.copyCrashed

/** Frames are decoded in the app only (FilmSupport.filmInApp). */
internal val filmInApp: Boolean
    get() = FilmSupport.filmInApp

/** The main-thread handler the PixelCopy result is delivered on. */
internal val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
