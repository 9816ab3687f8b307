// Java (SleepTimerContent, the screensaver router) calls these on the class Screensaver.
@file:JvmName("Screensaver")

package app.wallpaper

import androidx.compose.runtime.Composable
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
 * The photo screensaver (PhotoScreensaver), starting with [item] when given; [listener] hears
 * when photos are shown.
 */
@Composable
fun wallpaperScreen(
    time: LocalDateTime,
    skipEvents: Flow<Unit>,
    item: Photo? = null,
    listener: PhotoListener? = null,
) = PhotoScreensaver(time, skipEvents, item, listener)
