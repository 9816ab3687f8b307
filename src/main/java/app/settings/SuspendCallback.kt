package app.settings

import A.ComposeHelpers
import R.AerialReceiver
import l.AerialDelay
import kotlin.coroutines.coroutineContext

// Waits on the context's frame clock, then fires the callback; a failing callback is swallowed.
internal suspend fun runSuspendCallback(p: Boolean, callback: AerialReceiver) { if (!p) return; ComposeHelpers.frameClock(coroutineContext).awaitFrame(AerialDelay(19)); runCatching { AerialReceiver.trigger(callback) } }
/**
 * Mirror of runSuspendCallback: returns at once when p is true, so the frame wait and callback
 * happen only when p is false.
 */
internal suspend fun runSuspendCallbackInverted(p: Boolean, callback: AerialReceiver) { if (p) return; ComposeHelpers.frameClock(coroutineContext).awaitFrame(AerialDelay(19)); runCatching { AerialReceiver.trigger(callback) } }
