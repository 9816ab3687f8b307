package app.foundation

/**
 * The app.focus callers' name of the real Compose ScrollState (IdleWaitCoroutine scrolls it back
 * by its position, or on to its end).
 */
typealias Node = androidx.compose.foundation.ScrollState
