package pairing

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import apple.remote.ContentLambda

/* The pairing section's dialog content and settings-button restart (apple.remote, pending). */

typealias PairingDialogContent = apple.remote.ScreenLambda

/** A settings button's restart block: apple.remote.ContentLambda as the restart function type. */
@Suppress("UNCHECKED_CAST")
fun ButtonRestart(
    label: String, requester: FocusRequester?, down: FocusRequester?, left: FocusRequester?, edges: Set<*>?,
    onFocus: ((Any?) -> Any?)?, onKey: ((Any?, Any?) -> Any?)?, action: (() -> Any?)?, onClick: () -> Any?,
    changed: Int, default: Int,
): (Composer, Int) -> Unit {
    val restart = ContentLambda(label, requester, down, left, edges, onFocus, onKey, action, onClick, changed, default)
    return { composer, changedFlags -> restart.invoke(composer, changedFlags) }
}
