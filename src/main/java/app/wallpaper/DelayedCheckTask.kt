/*
 * Two suspending waits: one returns false once a snapshot-observed condition turns true, the other
 * returns true after two minutes of uptime since now().
 */
package app.wallpaper

import android.os.SystemClock
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

private suspend fun awaitCondition(condition: () -> Boolean): Boolean {
    snapshotFlow { condition() }.first { it }
    return false
}

private suspend fun awaitTimeout(now: () -> Long): Boolean = when {
    SystemClock.uptimeMillis() - now() >= 120000L -> true
    else -> {
        // now() is re-read on each pass, so a later timestamp makes the wait longer.
        while (true) {
            val elapsed = SystemClock.uptimeMillis() - now()
            if (elapsed >= 120000L) {
                break
            }
            delay(120000L - elapsed)
        }
        true
    }
}
