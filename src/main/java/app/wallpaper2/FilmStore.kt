package app.wallpaper2

import android.content.Context

/** The aerial films under DiagnosticReport's name. */
object FilmStore {
    /**
     * The films the screensaver plays: the whole film catalog (SourceStore); the app keeps no
     * choice of films apart from it.
     */
    fun selectedFilms(context: Context): List<VideoSource> = SourceStore.load(context)
}
