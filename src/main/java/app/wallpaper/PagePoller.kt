/*
 * Polls the player every 500 ms inside a LaunchedEffect coroutine and publishes a fetched result
 * to AerialAnimator.state. A fetch happens when the current item's key differs from the last one
 * fetched, or when a rolling deadline has passed. A fetch aims at the playback position plus a
 * lead. The published state is cleared on start. The loop has no exit of its own and ends only
 * when its coroutine is cancelled at the delay.
 */
package app.wallpaper

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import app.home.Controllable
import app.core.AudioSessionManager
import app.core.Player
import app.wallpaper.ahead.AerialAnimator
import kotlin.math.max
import kotlinx.coroutines.delay
import functions.SuspendFunction2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

private class PagePoller(
    private val id: Player,
    private val context: Context,
    private val notifier: MutableState<Boolean>
) : SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {
    /** FilmSupport's form, new PagePoller(player, context, activeState, null): the completion goes unused. */
    constructor(id: Player, context: Context, notifier: MutableState<Boolean>, completion: Continuation<*>?) :
        this(id, context, notifier)

    /** The LaunchedEffect block: runs the poll loop in the effect's coroutine. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        AerialAnimator.state = null
        val start = SystemClock.uptimeMillis()
        var pkg: String? = null
        // The first item with a key always fetches at once, because pkg starts null. This deadline
        // holds back only repeat fetches for the same key.
        var minInterval = start + 1500L
        while (true) {
            delay(500L)
            if ((id as Controllable).isReady()) {
                val codec = (id as Controllable).currentItem()
                if (codec != null) {
                    // If the item has no key, the rest of this pass is skipped and the loop waits
                    // another 500 ms.
                    val entry = codec.key ?: continue
                    val clock = SystemClock.uptimeMillis()
                    if (clock >= minInterval || entry != pkg) {
                        // poll more often during the first ten minutes
                        val interval = if (clock - start < 10 * 60_000L) 5_000L else 15_000L
                        // The deadline never falls less than half an interval ahead. For example,
                        // with the deadline at start+1500 and a fetch at start+600 with a 5000 ms
                        // interval, the next deadline is max(start+6500, start+3100) = start+6500.
                        minInterval = max(minInterval + interval, clock + interval / 2)
                        // The fetch targets a position ahead of playback. For example, at position
                        // 10000 with a 5000 interval, the target is 800 + 10000 + 2500 = 13300 ms.
                        val field: Long = 800L + ((id as AudioSessionManager).positionMs() + interval / 2)
                        pkg = entry
                        val apply = AerialAnimator.fetch(context, entry, field)
                        // While notifier is true the result is dropped, but pkg and the deadline
                        // have still moved on.
                        if (apply != null && !notifier.value) {
                            AerialAnimator.state = apply
                        }
                    }
                }
            }
        }
    }
}
