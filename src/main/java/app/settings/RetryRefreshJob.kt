/*
 * Polls the view model's status every 700 ms until the calling scope is cancelled, optionally
 * refreshing once straight away.
 */
package app.settings

import app.home.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RetryRefreshJob(
    private val enabled: Boolean,
    private val fastPath: Boolean,
    private val forceRetry: Boolean,
    private val viewModel: AppsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The job runs only when enabled and when fastPath or forceRetry is set; forceRetry alone
        // skips the immediate refresh.
        if (!enabled || (!fastPath && !forceRetry)) return
        if (fastPath) {
            viewModel.refreshNow()
        }
        while (scope.isActive) {
            delay(700)
            viewModel.refreshStatus()
        }
    }
}
