@file:Suppress("UNCHECKED_CAST")

package app.focus

import app.wallpaper.runEffect
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The restriction overlay's focus effect (SleepTimerContent kind 4, keyed on unlocked and active):
 * its first button ([requester]: Unlock, or once unlocked the first grant) takes the focus, unless
 * the PIN dialog is open over it ([active], AnimatedChildPanel's showAll, which also leaves Back to
 * the dialog). A raw Function2 to Java (o3.e_2: the LaunchedEffect block); the continuation
 * argument of the constructor is not used. (effects.FocusRequestEffect holds kind 5 of the same R8
 * class, with other captures.)
 */
class FocusRequestEffect(
    @JvmField val active: Boolean,
    @JvmField val requester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        when (kind) {
            // The closing PIN dialog keeps the focus (its panel cancels focus exits) until it is gone.
            4 -> if (!active) {
                while (!requester.requestFocus()) withFrameNanos { }
            }
            else -> throw IllegalStateException("FocusRequestEffect kind $kind")
        }
    }
}
