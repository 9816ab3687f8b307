package app.wallpaper

import android.content.Context
import app.wallpaper2.Photo
import app.wallpaper2.VideoSource

/** Told by the photo screensaver (PhotoScreensaver) when a photo is shown and when the first one is up. */
interface PhotoListener {
    fun onPhotoShown(photo: Photo)
    fun onFirstPhoto()
}

/**
 * The actions a running screensaver's overlay may call (ScreensaverOverlay); the Java callers
 * (ContentSectionComposable) hand in the FilmSupport they hold.
 */
typealias ScreensaverActions = FilmSupport

/**
 * The film playlist of the video overlay (PlaylistScreensaver): the Java callers (StateChangeHandler
 * 3, the overlay's restart) hand in the PlayerHolder2 that plays it.
 */
typealias PlaylistState = PlayerHolder2

/** The film now playing (PlayerHolder2.getFilm). */
fun PlayerHolder2.currentVideo(): VideoSource? = film

/** The caption of the film now playing: its title; null when none plays. */
fun PlayerHolder2.caption(): String? = film?.title

/** Moves on to the next film (a negative index makes PlayerHolder2 seek to the next item). */
fun PlayerHolder2.skip(context: Context) = updateSurface(context, -1)

/** Shows the cached still while the playlist starts (an index >= 0 hands it to the listener). */
fun PlayerHolder2.start(context: Context) = updateSurface(context, 0)
