@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The restriction overlay's clock effect (SleepTimerContent kind 0, keyed on a timed restriction):
 * [clock] gets the current time once a second (BackgroundRefreshJob.tick), so the countdown moves.
 * A raw Function2 to Java (o3.e_2: the LaunchedEffect block); the continuation argument of the
 * constructor is not used.
 */
class TickEffect(
    @JvmField val clock: MutableLongState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        when (kind) {
            0 -> BackgroundRefreshJob.tick(clock)
            else -> throw IllegalStateException("TickEffect kind $kind")
        }
    }
}
