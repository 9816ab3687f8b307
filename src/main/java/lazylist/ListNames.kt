package lazylist

/** The lazy list state (j1/ComposeHelpersKt.kt's name for the real LazyListState). */
typealias ListState = androidx.compose.foundation.lazy.LazyListState

/** The lazy list's layout info (visible items, spacing). */
typealias LayoutSnapshot = androidx.compose.foundation.lazy.LazyListLayoutInfo

typealias VisibleItem = androidx.compose.foundation.lazy.LazyListItemInfo
