@file:JvmName("MenuFocus")

package app.wallpaper

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusRequester

/** MenuFocusEffect's body: a visible menu scrolls back to its top and its first button takes the focus. */
suspend fun focusMenu(visible: Boolean, scroll: ScrollState, focus: FocusRequester) {
    if (visible) {
        scroll.scrollTo(0)
        focus.requestFocus()
    }
}
