@file:JvmName("PageWorkerNames")

package app.wallpaper

import androidx.compose.ui.focus.FocusRequester
import app.launcher.AppEntry

/*
 * PageWorker's names for the tiles' focus requesters, kept per package name in a map
 * (FilmSupport.getOrCreateEntry, as the tile rows use it).
 */

/** The focus requester of the tile of package [key], made on first use. */
internal fun getState(map: HashMap<String, Any>, key: String): FocusRequester =
    FilmSupport.getOrCreateEntry(map, key)

/**
 * Selects the tile at [index] again (the index kept within the list) by moving the focus to
 * it; an empty list selects nothing.
 */
internal fun dispatchSelection(items: List<AppEntry>, map: HashMap<String, Any>, index: Int) {
    if (items.isEmpty()) return
    val entry = items[index.coerceIn(0, items.size - 1)]
    getState(map, entry.packageName).requestFocus()
}
