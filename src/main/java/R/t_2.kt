package R

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

/** FocusRequester helpers under the name the callers use. */
object t_2 {
    /** FocusRequester.Default */
    @JvmField
    val c: FocusRequester = FocusRequester.Default

    /** requester.requestFocus(): whether focus moved there. */
    @JvmStatic
    fun b(requester: FocusRequester): Boolean = requester.requestFocus()

    /**
     * focusManager.moveFocus(direction) with the direction as its number: 1 Next, 2 Previous,
     * 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit.
     */
    @JvmStatic
    fun moveFocus(focusManager: FocusManager, direction: Int): Boolean = focusManager.moveFocus(
        when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            6 -> FocusDirection.Down
            7 -> FocusDirection.Enter
            else -> FocusDirection.Exit
        },
    )
}
