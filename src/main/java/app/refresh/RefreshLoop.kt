/*
 * Polls WeatherRepository for a non-forced refresh, waiting out a failure backoff measured from
 * its last attempt; RefreshLoop hands this loop out as a coroutine block.
 */
package app.refresh

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.refreshLoop() {
    while (isActive) {
        val now = System.currentTimeMillis()
        val elapsed = now - WeatherRepository.lastAttemptMillis
        // After failures, retry with an exponential backoff (3 min doubling, capped at one hour).
        val backoff = if (WeatherRepository.retryEnabled) {
            val exp = WeatherRepository.failureCount - 1
            // Zero failures give multiplier 0, so three minutes; three failures give 180000 shl 2
            // = 720000 ms.
            val multiplier = exp.coerceIn(0, 5)
            val delayMs = 180_000L shl multiplier
            if (delayMs > 3_600_000L) 3_600_000L else delayMs
        } else {
            3_600_000L
        }
        // Subtracting the elapsed time counts the wait from the last attempt, so an overdue
        // refresh waits only the extra second.
        val waitMs = (backoff - elapsed).coerceAtLeast(0L)
        delay(waitMs + 1_000L)
        // Waits for any in-flight fetch before checking again.
        WeatherRepository.fetchJob?.join()
        WeatherRepository.maybeRefresh(force = false)
    }
}

private suspend fun CoroutineScope.frameLoop() {
    while (coroutineContext.isActive) {
        // Suspends until the next frame.
        withFrameNanos { }
    }
}

/** WeatherRepository.refreshPlace's job: kind 2 is the place refresh loop above. */
fun RefreshLoop(kind: Int, completion: Any?, label: Int): suspend CoroutineScope.() -> Unit = { refreshLoop() }
