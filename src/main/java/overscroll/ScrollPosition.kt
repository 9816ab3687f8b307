package overscroll

/** The scroll state of a scrollable column (j1/ComposeHelpersKt.kt's name for the real ScrollState). */
typealias ScrollPosition = androidx.compose.foundation.ScrollState
