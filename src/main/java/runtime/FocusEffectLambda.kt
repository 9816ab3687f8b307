package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Focus effects of the PIN panel, kind picks the body: 4 moves the focus to what the input mode
 * shows, the mode choice while no mode is chosen (null), the dots row in arrow mode (true), and
 * the keypad's first key in digit mode (false). The continuation argument of the Java callers is
 * not used.
 */
class FocusEffectLambda(
    @JvmField val modeFocus: FocusRequester,
    @JvmField val dotsFocus: FocusRequester,
    @JvmField val firstKeyFocus: FocusRequester,
    @JvmField val arrowMode: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> when (arrowMode.value) {
                null -> modeFocus.requestFocus()
                true -> dotsFocus.requestFocus()
                else -> firstKeyFocus.requestFocus()
            }
            else -> throw IllegalStateException("FocusEffectLambda kind $kind")
        }
    }
}
