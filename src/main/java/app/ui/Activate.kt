@file:JvmName("Activate")

package app.ui

import androidx.compose.ui.focus.FocusRequester

/** Moves the focus to [receiver] (requestFocus); throws while it is not attached. */
fun activate(receiver: FocusRequester): Boolean = receiver.requestFocus()
