package app.wallpaper

import app.launcher.AppEntry

// SessionRefreshTask's spelling of dispatchSelection: the list and map come untyped.

/** PageWorkerNames' dispatchSelection for the home's tiles and their focus-requester map. */
@Suppress("UNCHECKED_CAST")
internal fun dispatchSelection(items: List<*>, map: HashMap<*, *>, index: Int) =
    dispatchSelection(items as List<AppEntry>, map as HashMap<String, Any>, index)
