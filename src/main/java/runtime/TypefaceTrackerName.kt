package runtime

import androidx.compose.runtime.State

/**
 * One node of Compose's list of resolved typefaces that may still change (its
 * TypefaceDirtyTrackerLinkedList, private to its file in Compose, so it is built and read by
 * reflection); [node] is the real node.
 */
@JvmInline
value class TypefaceTracker(val node: Any) {
    /** TypefaceDirtyTrackerLinkedList(result, next): a node for [result] in front of [next]. */
    constructor(result: State<Any>, next: TypefaceTracker?) : this(newNode(result, next?.node))

    /** The typeface the node resolved first. */
    val initial: Any
        get() = node.javaClass.getMethod("getInitial").invoke(node)!!
}

private fun newNode(result: State<Any>, next: Any?): Any {
    val type = Class.forName("androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList")
    val constructor = type.getConstructor(State::class.java, type)
    constructor.isAccessible = true
    return constructor.newInstance(result, next)
}
