package app.wallpaper2

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.wallpaper.playlist

/**
 * The aerial films the wallpaper film plays, the film named [startId] first when the catalog has
 * it: the screensaver's playlist over the aerial film catalog (SourceStore, empty: no code or data
 * of the app fills it).
 */
object FilmLibrary {
    fun films(context: Context, startId: String?): List<VideoSource> = VideoLibrary.playlist(context, startId)
}

/** The wallpaper film's player and media items, as PosterStore makes them. */
object FilmPlayers {
    fun createPlayer(context: Context, quality: AerialEnvironment, preferHttp: Boolean): ExoPlayer =
        PosterStore.createPlayer(context, quality, preferHttp)

    fun mediaSource(film: VideoSource, quality: AerialEnvironment, preferHttp: Boolean): MediaItem =
        PosterStore.createMediaItem(film, quality, preferHttp)
}
