/*
 * Performs the first home screen load. TV sources load concurrently while the app list loads on
 * the default dispatcher, then both are published, the lists are rebuilt and timings are logged.
 * When not loading, an AppListRefresher is started to pick up apps that appear later in the boot.
 * After loaded is set, entries whose tile is still pending trigger one more full reload, and
 * finally a BackgroundRefreshJob is launched with the set of known package names.
 */
package app.home

import app.launcher.AppListLoader
import app.launcher.AppTiles
import app.launcher.pending
import app.launcher.tile
import aerial.mitv.TvSource
import app.wallpaper.SettingsActionHandler
import aerial.mitv.AerialLog
import app.wallpaper.BackgroundRefreshJob
import androidx.lifecycle.viewModelScope
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeLoader(private val home: AppsViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val context = home.getAppContext()
        val start = SystemClock.uptimeMillis()
        // Started before the app list so that source loading overlaps it; it is awaited only after
        // the list is published.
        val deferred = scope.async(
            Dispatchers.Default,
            block = StartupLoader(context, null, 6) as suspend CoroutineScope.() -> List<TvSource>,
        )
        home.allItems = withContext(
            Dispatchers.Default,
            AppListLoader(
                context,
                if (!home.isLoading()) SettingsActionHandler(home, 4) else null,
                null,
            ),
        )
        // The three entries are subtracted from uptimeMillis readings, so the log splits the total
        // time into wait, query, tile and main phases.
        val times = AppTiles.updateTimes
        val tQuery = times[0]
        val tQueryDone = times[1]
        val tLoad = times[2]
        val tEnd = SystemClock.uptimeMillis()
        AerialLog.log(
            home.allItems.size.toString() + " apps in " + (tEnd - start) +
                " ms (wait " + (tQuery - start) +
                ", queries " + (tQueryDone - tQuery) +
                ", tiles " + (tLoad - tQueryDone) +
                ", main " + (tEnd - tLoad) + ")"
        )
        home.sources.value = deferred.await()
        home.updateLists()
        home.refreshSources()
        if (!home.isLoading()) {
            val tiles = home.getVisibleItems().size
            val inputs = home.getInputs().size
            val done = SystemClock.uptimeMillis()
            AerialLog.log("Home loaded: " + tiles + " tiles, " + inputs + " inputs, " + (done - start) + " ms")
            // The refresher only starts while elapsedRealtime is still before the last retry
            // target, since past that point it would have no times left to wait for.
            if (SystemClock.elapsedRealtime() < RetryDelays.retryDelays.last().toLong()) {
                home.viewModelScope.launch {
                    AppListRefresher(home).run()
                }
            }
        }
        home.loaded.value = true
        val missing = home.allItems.count { it.tile.pending }
        if (missing > 0) {
            val mainThenStart = SystemClock.uptimeMillis()
            home.allItems = withContext(Dispatchers.Default, AppListLoader(context, null, null))
            home.updateLists()
            home.refreshSources()
            AerialLog.log(
                missing.toString() + " more tiles in " + (SystemClock.uptimeMillis() - mainThenStart) + " ms"
            )
        }
        val launchers = home.allItems.mapTo(HashSet()) { it.packageName }
        home.viewModelScope.launch(block = BackgroundRefreshJob(launchers, null, 10))
    }
}
