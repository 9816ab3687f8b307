@file:Suppress("UNCHECKED_CAST")

package app.focus

import app.wallpaper.runEffect
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The restriction overlay's focus effect (SleepTimerContent kind 4, keyed on unlocked and active):
 * while the overlay is active its first button ([requester]) takes the focus. A raw Function2 to
 * Java (o3.e_2: the LaunchedEffect block); the continuation argument of the constructor is not
 * used. (effects.FocusRequestEffect holds kind 5 of the same R8 class, with other captures.)
 */
class FocusRequestEffect(
    @JvmField val active: Boolean,
    @JvmField val requester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        when (kind) {
            4 -> if (active) requester.requestFocus()
            else -> throw IllegalStateException("FocusRequestEffect kind $kind")
        }
    }
}
