package t

/** R8 name of Compose foundation's LazyListState: the real one. */
typealias p_2 = androidx.compose.foundation.lazy.LazyListState
