/*
 * Runs one of several tasks chosen by caseIndex: a retry loop for the first item list, snapshot
 * observers that pass later state changes to an event handler, a timer that clears the message,
 * and a background read of zoom and source state. Each task runs in the caller's scope, so
 * observers keep collecting until that scope is cancelled.
 */
package app.settings

import app.focus.FileCoroutine
import app.home.AppsViewModel
import app.home.ScreenEventHandler as SettingsCollector
import app.state.SnapshotReader
import android.os.SystemClock
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.withContext

class StatusRefresher(
    private val viewModel: AppsViewModel,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // The first load passes true, and later attempts pass false every 3 seconds while
                // the visible list stays empty, so a list that never fills keeps this loop
                // running.
                viewModel.refreshLoop(true)
                while (viewModel.getVisibleItems().isEmpty()) {
                    delay(3000)
                    viewModel.refreshLoop(false)
                }
            }
            // Each observer skips the current snapshot value and only reacts to later changes.
            1 -> snapshotFlow(SnapshotReader(5)).drop(1).collect(SettingsCollector(viewModel, 0))
            2 -> snapshotFlow(SnapshotReader(6)).drop(1).collect(SettingsCollector(viewModel, 1))
            3 -> snapshotFlow(SnapshotReader(7)).drop(1).collect(SettingsCollector(viewModel, 2))
            4 -> snapshotFlow(SnapshotReader(8)).drop(1).collect(SettingsCollector(viewModel, 3))
            5 -> snapshotFlow(SnapshotReader(9)).drop(1).collect(SettingsCollector(viewModel, 4))
            6 -> snapshotFlow(SnapshotReader(10)).drop(1).collect(SettingsCollector(viewModel, 5))
            7 -> snapshotFlow(ViewModelSnapshotReader(viewModel, 29)).drop(1).collect(SettingsCollector(viewModel, 6))
            8 -> snapshotFlow(SnapshotReader(11)).drop(1).collect(SettingsCollector(viewModel, 7))
            9 -> {
                // Clears the message four seconds after start, unless the scope is cancelled
                // first.
                delay(4000)
                viewModel.message.value = null
            }
            else -> {
                // The pair is computed on Dispatchers.Default and applied only if at least 400 ms
                // have passed since lastUpdate; for example, lastUpdate 1000 with the clock at
                // 1300 gives 300, and the values are discarded.
                val (zoom, isSource) = withContext(Dispatchers.Default, FileCoroutine(viewModel, null, 5) as suspend CoroutineScope.() -> Pair<Float?, Boolean?>)
                val since = SystemClock.elapsedRealtime() - viewModel.lastUpdate
                if (since >= 400) {
                    viewModel.setZoom(zoom)
                    viewModel.sourcePinned.value = isSource
                }
            }
        }
    }
}
