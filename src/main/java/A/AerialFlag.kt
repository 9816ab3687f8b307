package A

/** A remembered state the focus effects read and clear (SelectionResolver): Compose's MutableState. */
typealias AerialFlag = androidx.compose.runtime.MutableState<Any?>
