/*
 * Runs one suspending job picked by kind. Kind 0 polls network status every 500 ms until it is not
 * offline; kind 1 prepares the aerial image; kind 2 collects an observed flow into DeferredAction.
 * Kind 3 reruns kind 2 each time the activity resumes, and any kind below 0 or above 4 reruns kind
 * 4 each time it starts. Both use repeatOnLifecycle, which cancels the inner run when the activity
 * leaves that state.
 */
package app.home

import app.aerial.ComposeHelpers
import app.aerial.FixedPool
import app.flow.DeferredAction
import app.orchard.tv.MainActivity
import aerial.mitv.CecMonitor
import aerial.mitv.NetworkKind
import aerial.mitv.TvInputSources
import app.wallpaper.AerialImageLoader
import app.wallpaper.RefreshTask
import app.flow.AerialMerger
import androidx.lifecycle.L_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay

class ActivityLifecycleTask(private val activity: MainActivity, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> {
                while (true) {
                    if (TvInputSources.getNetworkStatus(activity).kind == NetworkKind.Offline) {
                        delay(500L)
                    } else {
                        break
                    }
                }
            }
            1 -> {
                AerialImageLoader.instance.prepareAerial(activity, 8000L)
            }
            2 -> {
                try {
                    ComposeHelpers.observe(FixedPool(12)).collect(DeferredAction(7, activity))
                } finally {
                    CecMonitor.stopListening()
                }
            }
            3 -> {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    ActivityLifecycleTask(activity, 2).run()
                }
            }
            4 -> {
                AerialMerger.collect(
                    ComposeHelpers.observe(L_2(3, activity)),
                    RefreshTask(activity, null),
                )
            }
            else -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ActivityLifecycleTask(activity, 4).run()
                }
            }
        }
    }
}
