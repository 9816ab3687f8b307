package app.wallpaper

import android.content.Context

/** The film glass (still) path of the wallpaper, under DiagnosticReport's name. */
object FilmGlass {
    /**
     * The two facts behind isStillGlassNeeded, for the report: frames decoded in the app only, and
     * the film file marked stuck on this boot.
     */
    fun describe(context: Context): String =
        "in_app=${FilmSupport.filmInApp} stuck_boot=${FilmSupport.isStuckBoot(context)}"
}
