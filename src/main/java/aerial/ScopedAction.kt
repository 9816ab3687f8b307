package aerial

import app.focus.IdleWaitCoroutine
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Focus callbacks that start work in a coroutine scope; [kind] picks the body. Kind 11: when the
 * row gains focus, the scrolling column [target] (a ScrollState) scrolls to its end, so the last
 * rows of the settings screen come into view.
 */
class ScopedAction(private val scope: CoroutineScope, private val kind: Int, private val target: Any?) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {
        when (kind) {
            // The first commit's CaptureLambda 11: IdleWaitCoroutine 1 animates the column on by
            // what is left to its end. It starts after the focused card's own bring-into-view
            // scroll, launched in the same pass, which would otherwise interrupt it at once.
            11 -> if (state.isFocused) scope.launch { yield(); IdleWaitCoroutine(target, null, 1).invoke(this) }
            else -> throw IllegalStateException("ScopedAction kind $kind")
        }
    }
}
