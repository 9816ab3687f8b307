// Java (SleepTimerContent, the screensaver router) calls these on the class Screensaver.
@file:JvmName("Screensaver")

package app.wallpaper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.wallpaper2.VideoCatalog
import app.launcher.AppEntry
import app.wallpaper2.Photo
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * The film of the day (mode Aerial): the aerial video screensaver (VideoScreensaver) from [film]
 * (film id and position; null starts at the catalogue's choice); [onDismiss] runs when it ends
 * or cannot play, and [skipEvents] moves on to the next film. With no film in the catalogue
 * there is nothing to play: it ends at once (VideoScreensaver would end on its empty queue, but
 * indexes the empty list first), and the router shows its photo screen.
 */
@Composable
fun filmOfDay(
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
    onDismiss: () -> Unit,
    film: Pair<String, Long>?,
) {
    val context = LocalContext.current
    if (remember { VideoCatalog.playlist(context, film?.first).isEmpty() }) {
        LaunchedEffect(Unit) { onDismiss() }
    } else {
        VideoScreensaver(time, skipEvents, onDismiss, film)
    }
}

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

/**
 * The apps' random backdrop (RandomBackdrop) from the overlay's [items], with the clock over it:
 * what the screensaver overlay (ScreensaverOverlay) draws in this case.
 */
@Composable
fun gallery(
    items: List<AppEntry>,
    time: LocalDateTime,
) {
    RandomBackdrop(items, time)
    ClockOverlay(caption = null, time = time)
}
