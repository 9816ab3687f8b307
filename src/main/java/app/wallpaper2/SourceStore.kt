package app.wallpaper2

import android.content.Context

/**
 * The aerial film catalog BitmapLoader opens films from (a film is looked up by its name).
 * No code or data of the app fills this catalog (no VideoSource is built anywhere, and no
 * asset or request names a list of films), so it is empty: BitmapLoader then opens no film
 * and answers null, which its callers treat as "no frame".
 */
object SourceStore {
    fun load(context: Context): List<VideoSource> = emptyList()
}
