package app.focusing

import androidx.compose.ui.focus.FocusRequester

/*
 * The Kotlin callers' names of the real FocusRequester (the instances are the real ones;
 * Receiver.open is in app/focus/FocusSpellings.kt, the callers' package).
 */

/** FocusRequester */
typealias Receiver = FocusRequester
