@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package gesture

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/* Compose's drag gesture node and its event types, as ComposeLambda's drag callback (kind 5) names them. */

/** The drag gesture node whose pointer input the callback feeds. */
internal typealias DragNode = DragGestureNode

/** The drag's start, sent once touch slop is passed: the slop-trigger position less the post-slop offset. */
internal fun DragStarted(startPoint: Offset): DragEvent.DragStarted = DragEvent.DragStarted(startPoint)

/**
 * The node's event loop, launched once the first drag change arrives: the node's own
 * startListeningForEvents (private in Compose, reached by reflection), which runs the loop that
 * takes the channel's events to the node's drag callbacks.
 */
internal class DragEventLoop(
    private val node: DragGestureNode,
    private val completion: kotlin.coroutines.Continuation<Any?>?,
) : (CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val start = DragGestureNode::class.java.getDeclaredMethod("startListeningForEvents")
        start.isAccessible = true
        start.invoke(node)
        return Unit
    }
}
