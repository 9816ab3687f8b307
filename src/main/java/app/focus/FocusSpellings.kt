@file:JvmName("FocusSpellings")

package app.focus

import androidx.compose.ui.focus.FocusRequester

/*
 * The app.focus callers' spellings of real Compose members.
 */

/** receiver.requestFocus(): true when focus moved to it (Receiver.open). */
fun FocusRequester.Companion.open(receiver: FocusRequester): Boolean = receiver.requestFocus()
