package widgetkit

/** Crossfade's default content key: the state itself. */
object ContentKeys {
    val IDENTITY: (Any?) -> Any? = { it }
}
