package app.settings

import app.aerial.awaitFrame
import A.ComposeHelpers
import androidx.compose.ui.focus.FocusRequester
import l.AerialDelay
import kotlin.coroutines.coroutineContext

// Waits on the context's frame clock, then fires the callback; a failing callback is swallowed.
internal suspend fun runSuspendCallback(p: Boolean, callback: FocusRequester) { if (!p) return; ComposeHelpers.frameClock(coroutineContext).awaitFrame(AerialDelay(19)); runCatching { R.t_2.b(callback) } }
/**
 * Mirror of runSuspendCallback: returns at once when p is true, so the frame wait and callback
 * happen only when p is false.
 */
internal suspend fun runSuspendCallbackInverted(p: Boolean, callback: FocusRequester) { if (p) return; ComposeHelpers.frameClock(coroutineContext).awaitFrame(AerialDelay(19)); runCatching { R.t_2.b(callback) } }
