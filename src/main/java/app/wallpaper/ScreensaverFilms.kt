package app.wallpaper

import android.content.Context
import app.wallpaper2.SourceStore
import app.wallpaper2.VideoLibrary
import app.wallpaper2.VideoSource

/* The aerial films as the film screensaver (ScreensaverKt) reads them. */

/** The film's id: its name (the media id and cache key PosterStore gives it). */
val VideoSource.id: String
    get() = name

/**
 * The caption shown under the clock at [second] of the film. A film carries no timed captions,
 * only its title, so the title is the caption at every second.
 */
@Suppress("UNUSED_PARAMETER")
fun VideoSource.captionAt(second: Int): String? = title

/**
 * The screensaver's playlist: the aerial film catalog (SourceStore), with the film named
 * [startId] moved to the front when the catalog has it, so a resumed film plays first.
 */
fun VideoLibrary.playlist(context: Context, startId: String?): List<VideoSource> {
    val films = SourceStore.load(context)
    val start = films.firstOrNull { it.name == startId } ?: return films
    return listOf(start) + (films - start)
}
