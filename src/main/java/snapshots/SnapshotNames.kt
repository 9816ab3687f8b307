package snapshots

/* j1/ComposeHelpersKt.kt's names for the real snapshot list (Crossfade's visible states). */

typealias StateList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>

typealias StateListIterator = MutableListIterator<Any?>
