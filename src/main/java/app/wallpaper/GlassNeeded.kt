package app.wallpaper

import android.content.Context
import app.wallpaper2.AerialEnvironment
import app.wallpaper2.PosterStore
import app.wallpaper2.VideoSource

// The film-decoder state under the names BitmapLoader reads it by; the values live in FilmSupport.

/**
 * Whether the wallpaper frames must come from the glass (still) path instead of the retriever:
 * frames are decoded in the app only, or the film file was marked stuck on this boot
 * (WallpaperController tries the retriever only when neither holds).
 */
fun isStillGlassNeeded(context: Context): Boolean =
    FilmSupport.filmInApp || FilmSupport.isStuckBoot(context)

/** Frames decoded in the app only, no retriever (FilmSupport.filmInApp). */
var framesDecodedInApp: Boolean
    get() = FilmSupport.filmInApp
    set(value) {
        FilmSupport.filmInApp = value
    }

/** FilmSupport's cached answer of isStuckBoot for this process. */
var cachedStuckBoot: Boolean?
    get() = FilmSupport.cachedStuckBoot
    set(value) {
        FilmSupport.cachedStuckBoot = value
    }

/** The application context FilmSupport.initialize keeps. */
val appContext: Context?
    get() = FilmSupport.appContext

/** A holder given up after a stuck read; its one volatile flag. */
var MetadataRetrieverHolder.abandoned: Boolean
    get() = busy
    set(value) {
        busy = value
    }

/** The film's URL at [quality] (PosterStore.getFilmUrl), under BitmapLoader's FilmUrls.filmUrl. */
fun PosterStore.filmUrl(film: VideoSource, quality: AerialEnvironment, preferHttp: Boolean): String =
    getFilmUrl(film, quality, preferHttp)
