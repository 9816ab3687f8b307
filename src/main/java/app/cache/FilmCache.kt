package app.cache

import android.content.Context
import app.ui.render.MediaCapabilities
import app.wallpaper2.AerialEnvironment

/**
 * The quality the wallpaper film plays and is cached in (PosterStore keys its cache by film and
 * quality): the chosen aerial quality clamped to what this device plays, Dolby Vision as Uhd
 * (MediaCapabilities.resolveMaxSupportedHdr).
 */
object FilmCache {
    fun get(context: Context): AerialEnvironment = MediaCapabilities.resolveMaxSupportedHdr(context)
}
