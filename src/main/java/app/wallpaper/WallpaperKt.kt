// Java (FilmSupport, PlayerListener ...) reads and writes these on the class WallpaperKt.
@file:JvmName("WallpaperKt")

package app.wallpaper

import java.io.File
import android.content.Context
import app.wallpaper2.AerialEnvironment
import app.wallpaper2.PosterStore
import app.wallpaper2.VideoSource

/**
 * True when copying a frame off the film surface was marked slow on this firmware
 * (FilmSupport.initialize reads the wallpaper_frames mark).
 */
@JvmField
var copySlow = false

/**
 * Whether copying a frame off the film surface works: null until known, FALSE once this firmware
 * is marked slow or crashed inside a copy (FilmSupport.initialize).
 */
@JvmField
var copyOk: Boolean? = null

/**
 * Whether [file] contains [text] (as bytes in the platform's 8-bit form): the codec lists are
 * scanned for a decoder name, the media libraries for an extractor's name. The file is read in
 * blocks, each carrying over the tail of the previous one so a match across blocks is found. A
 * file that cannot be read throws (the callers decide what that means).
 */
fun fileContains(file: File, text: String): Boolean {
    val needle = text.toByteArray(Charsets.ISO_8859_1)
    if (needle.isEmpty()) return true
    val block = ByteArray(64 * 1024)
    var carry = ByteArray(0)
    file.inputStream().use { input ->
        while (true) {
            val read = input.read(block)
            if (read < 0) return false
            val window = carry + block.copyOf(read)
            if (indexOf(window, needle) >= 0) return true
            val keep = minOf(needle.size - 1, window.size)
            carry = window.copyOfRange(window.size - keep, window.size)
        }
    }
}

private fun indexOf(haystack: ByteArray, needle: ByteArray): Int {
    val last = haystack.size - needle.size
    var i = 0
    while (i <= last) {
        var j = 0
        while (j < needle.size && haystack[i + j] == needle[j]) j++
        if (j == needle.size) return i
        i++
    }
    return -1
}

/**
 * Read (and dropped) by TransformMapper kind 22 when it runs; nothing in the app counts into it,
 * so it stays 0.
 */
@JvmField
var consecutiveMisses = 0

/**
 * Read (and dropped) by RemoteServiceAction kind 0 just before it asks isStillGlassNeeded: the
 * read only makes sure this class is set up first. Nothing in the app writes it, so it stays 0.
 */
@JvmField
var initToken = 0

/**
 * J18: the home's live aerial film layer for the "aerial:live" backdrop (HomeScreenKt; ScreenBuilder
 * is its restart): whether the wallpaper is active, whether the video shows, the ambient progress,
 * whether it keeps playing, dimming, away-from-idle, whether the fallback still shows, the
 * finished callback and the film's player holder. No body, twin or comment shows how it builds
 * and drives the film player, so it draws nothing and starts no film: the backdrop under it
 * (HomeChromeKt.Backdrop) shows the artwork and the film's cached still.
 */
@androidx.compose.runtime.Composable
@Suppress("UNUSED_PARAMETER")
fun WallpaperContent(
    active: Boolean,
    showVideo: Boolean,
    ambientProgress: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    keepPlaying: Boolean,
    dim: Boolean,
    awayFromIdle: Boolean,
    showFallback: Boolean,
    onFinished: () -> Any?,
    // The film's PlayerHolder2; typed Any? because this file builds before PlayerHolder2 does.
    film: Any?,
) {
}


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

/** FilmSupport's name for the same flag. */
fun isFilmAvailable(context: Context): Boolean = isStillGlassNeeded(context)

/**
 * [copySurface] under the name BitmapContinuation (its resume point) calls; a null surface has no
 * picture to copy.
 */
suspend fun copySurfaceToBitmap(surface: android.view.SurfaceView?, width: Int, height: Int): android.graphics.Bitmap? =
    if (surface == null) null else copySurface(surface, width, height)

// Re-entry points of the continuation copies FlowContinuation (awaitReady), ComposeContinuation
// (tryCatchUp, 10 arguments), LoadFilmContinuation (refreshLoop), ResultContinuation
// (captureSmallFrame) and SaveContinuation (captureFrame). No file calls these functions and no body
// of them is left in the app (the continuations name only their locals): each does nothing.

@Suppress("UNUSED_PARAMETER")
suspend fun awaitReady(holder: PlayerHolder?) {
}

@Suppress("UNUSED_PARAMETER")
suspend fun tryCatchUp(
    a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?,
    flagA: Boolean, flagB: Boolean, flagC: Boolean,
) {
}

@Suppress("UNUSED_PARAMETER")
suspend fun refreshLoop(context: Context?, first: Any?, second: Any?) {
}

@Suppress("UNUSED_PARAMETER")
suspend fun captureSmallFrame(source: Any?) {
}

@Suppress("UNUSED_PARAMETER")
suspend fun captureFrame(source: Any?) {
}
