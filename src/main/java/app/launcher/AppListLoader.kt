/*
 * Builds the launcher's list of app entries from the package manager. It picks one activity per
 * package from leanback, launcher, app-store, configured and home activities, assigns category
 * styles, and passes everything to Source to produce the entries. If a kids-mode activity
 * resolves, a shortcut entry for it is appended. Timestamps and the result are stored in AppTiles,
 * and the tile cache is pruned in the background to the loaded keys.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import app.orchard.tv.guard.HomeGuardService
import app.tv.settings.findHomepageComponent
import app.wallpaper.Source
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * excludeFilter receives every collected package name and returns keys to exclude; a null or empty
 * result means nothing is excluded.
 */
suspend fun CoroutineScope.loadAppList(
    context: Context,
    excludeFilter: ((Set<String>) -> Set<String>?)? = null,
): List<AppEntry> {
    val t0 = SystemClock.uptimeMillis()
    // The tile cache directory is set once, as cacheDir/tiles; the mkdirs result is ignored.
    if (TileCache.dir == null) {
        TileCache.dir = File(context.cacheDir, "tiles").also(File::mkdirs)
    }
    val pm = context.packageManager
    val bannerCatId = context.getString(2131493222)

    // Maps package name to its chosen activity and a flag that only leanback entries set to true.
    // Because every insert uses putIfAbsent, the first query to find a package wins: a package
    // with both leanback and launcher activities keeps its leanback activity, flagged true.
    val packageMap = mutableMapOf<String, Pair<ActivityInfo, Boolean>>()

    for (res in pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory("android.intent.category.LEANBACK_LAUNCHER"), 0)) {
        val ai = res.activityInfo
        packageMap.putIfAbsent(ai.packageName, Pair(ai, true))
    }

    for (res in pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER"), 0)) {
        val ai = res.activityInfo
        packageMap.putIfAbsent(ai.packageName, Pair(ai, false))
    }

    for (res in pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory("android.intent.category.APPSTORE_LAUNCHER"), 0)) {
        val ai = res.activityInfo
        packageMap.putIfAbsent(ai.packageName, Pair(ai, false))
    }

    for (component in AppTiles.launcherComponents) {
        // Components that fail to resolve are skipped, as are ones that are unexported or disabled
        // at activity or application level.
        val ai = runCatching { pm.getActivityInfo(component, 0) }.getOrNull() ?: continue
        if (ai.exported && ai.isEnabled && ai.applicationInfo.enabled) {
            packageMap.putIfAbsent(ai.packageName, Pair(ai, false))
        }
    }

    val homeActivities = HashSet<String>()
    // True if either listed package is installed; this changes how home activities are handled
    // below.
    val hasSkyworth = listOf("com.skyworth.officehomepage", "com.tianci.movieplatform").any { it.runCatching { pm.getPackageInfo(it, 0) }.getOrNull() != null }
    val defaultHome = findHomepageComponent(context)
    val systemPackages = listOfNotNull(defaultHome?.packageName) + TvAppLists.settingsPackages
    // Home candidates come from the guard service's mapping when its instance exists, otherwise
    // from a HOME query keeping exported activities with non-negative priority.
    val homeActivityInfos = HomeGuardService.instance?.homeActivitiesByPackage?.let { mapping ->
        // Only the first usable activity of each package is taken.
        mapping.entries.mapNotNull { (pkg, classNames) ->
            classNames.firstNotNullOfOrNull { className ->
                pm.runCatching { getActivityInfo(ComponentName(pkg, className), 0) }.getOrNull()
                    ?.takeIf { it.exported && it.isEnabled && it.applicationInfo.enabled }
            }
        }
    } ?: pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), 0)
        .filter { it.priority >= 0 && it.activityInfo.exported }.map { it.activityInfo }

    // Preferred home packages come first, in list order.
    for (ai in homeActivityInfos.filter { !hasSkyworth || it.packageName != "com.example.android.home" }.sortedWith(
        compareBy { info -> systemPackages.indexOf(info.packageName).let { if (it < 0) Int.MAX_VALUE else it } }
    )) {
        // When hasSkyworth is set, only the first home package actually added is kept. Sorting
        // puts the default home first, then settings packages, then unknown ones at Int.MAX_VALUE.
        if (!hasSkyworth || homeActivities.isEmpty()) {
            val pkg = ai.packageName
            // putIfAbsent returns null only on a new insert, so a package already found as a
            // launcher app is not recorded as a home activity.
            if (packageMap.putIfAbsent(pkg, Pair(ai, false)) == null) {
                homeActivities.add(pkg)
            }
        }
    }
    if (hasSkyworth) {
        packageMap.remove("com.example.android.home")
    }
    // Drops this launcher's own package so it never lists itself.
    packageMap.remove(context.packageName)

    val categoryMap = HashMap<String, CategoryStyle>()
    // The first category to claim a package sets its style; the settings resolver only fills
    // packages no category claimed.
    for ((category, style) in AppTiles.categoryEntries) {
        for (res in pm.queryIntentActivities(Intent("android.intent.action.MAIN").addCategory(category), 0)) {
            categoryMap.putIfAbsent(res.activityInfo.packageName, style)
        }
    }
    pm.resolveActivity(Intent("android.settings.SETTINGS"), 0)?.let { res ->
        categoryMap.putIfAbsent(res.activityInfo.packageName, CategoryStyle.Settings)
    }

    val t1 = SystemClock.uptimeMillis()
    // The filter sees the final key set, after the removals above.
    val excludeKeys = excludeFilter?.invoke(packageMap.keys)?.takeIf { it.isNotEmpty() }

    val folders = buildList<AppEntry> {
        // Awaited inside coroutineScope, so building the list suspends until the entries are
        // ready.
        this += coroutineScope {
            Source(
                entries = packageMap,
                homeActivities = homeActivities,
                excluded = excludeKeys,
                pm = pm,
                categoryColors = categoryMap,
                bannerCategory = bannerCatId,
                context = context,
            ).awaitSource()
        }
        val kidsIntent = Intent("android.intent.action.ENTER_KIDS_MODE").setPackage("com.mitv.tvhome").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Resolution failures are swallowed. The icon uses a cached bitmap rendered as a banner,
        // falling back to a glyph in the Kids colours when no bitmap is cached or rendering fails.
        pm.runCatching {
            resolveActivity(kidsIntent, 0)?.activityInfo
        }.getOrNull()?.takeIf { it.exported }?.let { ai ->
            add(
                AppEntry(
                    key = "shortcut:kids",
                    label = context.getString(2131493221),
                    componentName = ComponentName(ai.packageName, ai.name),
                    isLauncherApp = false,
                    isGridOnly = false,
                    icon = IconCache.loadIcon("shortcut:kids")?.let { bm ->
                        runCatching { ArtRenderer.artFromBanner(BitmapDrawable(Resources.getSystem(), bm)) }.getOrNull()
                    } ?: ArtRenderer.artFromGlyph(
                        CategoryStyle.Kids.lightColor,
                        CategoryStyle.Kids.darkColor,
                        CategoryStyle.Kids.icon
                    ),
                    launchIntent = kidsIntent,
                ),
            )
        }
    }

    val t2 = SystemClock.uptimeMillis()
    // t0 is the start, t1 the end of collection, and t2 the end of entry building, so their
    // differences give the phase durations.
    AppTiles.updateTimes = longArrayOf(t0, t1, t2)
    AppTiles.loadedShortcuts = folders
    val packages = folders.map(AppEntry::key).toHashSet()
    if (TileCache.dir != null) {
        // Pruning runs on TileCache.scope and is not awaited, so the return does not wait for it.
        TileCache.scope.launch { TileCache.prune(packages) }
    }

    return folders
}
