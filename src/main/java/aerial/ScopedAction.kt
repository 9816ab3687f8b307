package aerial

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Focus callbacks that start work in a coroutine scope; [kind] picks the body. Kind 11: when the
 * row gains focus, the scrolling column [target] (a ScrollState) scrolls to its end, so the last
 * rows of the settings screen come into view.
 */
class ScopedAction(private val scope: CoroutineScope, private val kind: Int, private val target: Any?) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {
        when (kind) {
            11 -> if (state.isFocused) {
                val scroll = target as ScrollState
                scope.launch { scroll.animateScrollTo(scroll.maxValue) }
            }
            else -> throw IllegalStateException("ScopedAction kind $kind")
        }
    }
}
