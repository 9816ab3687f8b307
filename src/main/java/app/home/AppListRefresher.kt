/*
 * Reloads the installed app list at scheduled times after boot and pushes it into the view model
 * whenever the set of package names changes. Both run and its loop share one iterator over
 * RetryDelays.retryDelays, so each target time is used at most once.
 */
package app.home

import app.launcher.AppEntry
import app.launcher.AppListLoader
import aerial.mitv.AerialLog
import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AppListRefresher(private val home: AppsViewModel) {
    suspend fun run() {
        val times = RetryDelays.retryDelays.iterator()
        var refresh = awaitThenLoad(times) ?: return
        while (true) {
            // Comparing sets ignores order and duplicates, so a reordered list with the same
            // packages causes no update.
            if (refresh.map { it.packageName }.toSet() != home.allItems.map { it.packageName }.toSet()) {
                AerialLog.log(
                    (refresh.size - home.allItems.size).toString() + " more apps a while into the boot"
                )
                home.allItems = refresh
                home.updateLists()
            }
            refresh = awaitThenLoad(times) ?: break
        }
    }

    // Skips times that have already passed, waits for the next one and reloads the app list
    private suspend fun awaitThenLoad(times: Iterator<Long>): List<AppEntry>? {
        while (times.hasNext()) {
            val target = times.next().toLong()
            val delayMs = target - SystemClock.elapsedRealtime()
            if (delayMs > 0) {
                delay(delayMs)
                return withContext(Dispatchers.Default, AppListLoader(home.getAppContext(), null, null))
            }
        }
        return null
    }
}
