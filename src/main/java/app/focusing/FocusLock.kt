package app.focusing

/** FocusRequester under LoopTaskCoroutine's name (acquire is in app/focus/FocusSpellings2.kt). */
typealias Lock = androidx.compose.ui.focus.FocusRequester
