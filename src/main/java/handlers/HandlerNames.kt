package handlers

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** j1/ComposeHelpersKt.kt's name for the one-argument MutableState setters (actions.StateSetter, kinds 24/25). */
typealias StateSetter = actions.StateSetter

/** focusProperties blocks. 1: a settings button's left neighbour, when it has one. */
class FocusTargetAction(val target: FocusRequester?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(properties: Any?): Any? {
        if (kind != 1) throw IllegalStateException("FocusTargetAction kind $kind")
        if (target != null) (properties as FocusProperties).left = target
        return Unit
    }
}
