package R

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester helpers under the name the callers use. */
object t_2 {
    /** FocusRequester.Default */
    @JvmField
    val c: FocusRequester = FocusRequester.Default

    /** requester.requestFocus() */
    @JvmStatic
    fun b(requester: FocusRequester) {
        requester.requestFocus()
    }
}
