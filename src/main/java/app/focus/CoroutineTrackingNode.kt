/*
 * A node that passes each pointer event to RunWithBlockCoroutine inside its MutationGuard at
 * default priority, counting calls in flight so that a nested call can be told apart. isPlaced is
 * set on placement and cleared when pointer input is cancelled, and size changes are ignored.
 */
package app.focus

import app.foundation.MutationGuard
import app.foundation.Node
import app.foundation.Priority
import app.input.PointerEvent
import app.input.PointerInput
import app.layout.LayoutCoordinates
import app.modifier.NodeBase
import app.placement.LayoutAware
import app.pointer.Pass

class CoroutineTrackingNode( var delegate: Node ) : NodeBase(), LayoutAware, PointerInput {
    var isPlaced: Boolean = false
    val pendingJobs: MutationGuard = MutationGuard()
    var activeCount: Int = 0

    override fun onSizeChanged( size: Long ) {}

    override fun onPlaced( coordinates: LayoutCoordinates ) {
        isPlaced = true
    }

    override suspend fun onPointerEvent( event: PointerEvent, pass: Pass ) {
        // A call made while another one is still running passes enabled = true.
        val reentrant = activeCount > 0
        activeCount++
        try {
            pendingJobs.mutate( Priority.Default ) {
                RunWithBlockCoroutine(
                    enabled     = reentrant,
                    owner       = this@CoroutineTrackingNode,
                    coordinates = event,
                    block       = pass
                )
            }
        } finally {
            // The decrement sits in finally, so the count drops even when the guarded work throws
            // or is cancelled.
            activeCount--
        }
    }

    override fun onCancelPointerInput() {
        isPlaced = false
    }
}
