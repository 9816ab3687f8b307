package app.wallpaper

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import app.launcher.AppEntry
import app.launcher.AppTiles
import app.launcher.CategoryStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The tiles of one app-list load (loadAppList): one AppTiles.loadEntry per package, run in
 * parallel. entries maps a package to its activity and whether it is a leanback one;
 * homeActivities are the packages added as HOME activities (drawn with the Home style).
 * excluded, when set, holds the keys shown first; every other package then takes its tile from
 * the cache only, as a dimmed placeholder when only a label and colour are kept, and a later load
 * fills it in. bannerCategory and context are kept as given.
 */
class Source(
    val entries: Map<String, Pair<ActivityInfo, Boolean>>,
    val homeActivities: Set<String>,
    val excluded: Set<String>?,
    val pm: PackageManager,
    val categoryColors: HashMap<String, CategoryStyle>,
    val bannerCategory: String,
    val context: Context,
) {
    /** The entries in the order of [entries]. */
    suspend fun awaitSource(): List<AppEntry> = coroutineScope {
        entries.map { (pkg, activity) ->
            async(Dispatchers.Default) {
                AppTiles.loadEntry(
                    pm,
                    activity.first,
                    activity.second,
                    categoryColors,
                    pkg in homeActivities,
                    excluded != null && pkg !in excluded,
                )
            }
        }.awaitAll()
    }
}
