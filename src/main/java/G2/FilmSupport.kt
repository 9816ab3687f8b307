package G2

import androidx.compose.ui.focus.FocusRequester

/** The film list's helpers under the names SelectionResolver calls (app.wallpaper.FilmSupport). */
object FilmSupport {
    /** The focus requester kept for [key] in [map], made and stored on first use (getOrCreateEntry). */
    @JvmStatic
    fun filmTapeState(map: HashMap<String, FocusRequester>, key: String): FocusRequester =
        app.wallpaper.FilmSupport.getOrCreateEntry(map, key)
}
