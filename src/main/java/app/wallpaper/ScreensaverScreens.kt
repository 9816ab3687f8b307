// Java (SleepTimerContent, the screensaver router) calls these on the class Screensaver.
@file:JvmName("Screensaver")

package app.wallpaper

import androidx.compose.runtime.Composable
import app.launcher.AppEntry
import app.wallpaper2.Photo
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * The film of the day (mode Aerial): the aerial video screensaver (VideoScreensaver) from [film]
 * (film id and position; null starts at the catalogue's choice); [onDismiss] runs when it ends
 * or cannot play, and [skipEvents] moves on to the next film.
 */
@Composable
fun filmOfDay(
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
    onDismiss: () -> Unit,
    film: Pair<String, Long>?,
) = VideoScreensaver(time, skipEvents, onDismiss, film)

/**
 * The photo screensaver (PhotoScreen), starting with [item] when given; [holder] is the router's
 * state that started it (FilmStateHolder).
 */
@Composable
fun wallpaperScreen(
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
    item: Photo? = null,
    holder: FilmStateHolder? = null,
) = PhotoScreen(time, skipEvents, item, holder)

/** A film playlist as the screensaver (the playlist overlay, PlaylistScreensaver). */
@Composable
fun stateScreen(
    playlist: PlayerHolder2,
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
) = PlaylistScreensaver(playlist, time, skipEvents)

/** The apps' random backdrop (RandomBackdrop) from the overlay's [items]. */
@Composable
fun gallery(
    items: List<AppEntry>,
    time: LocalDateTime,
) = RandomBackdrop(items, time)
