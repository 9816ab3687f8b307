/*
 * When enabled, it first posts an UpdateCheckTask to the owner's delegate, then always visits the
 * owner's ancestors with a callback built from owner, coordinates and block.
 */
package app.focus

import app.foundation.Priority
import app.layout.LayoutCoordinates
import app.nodes.visitAncestors
import app.runtime.AncestorCallback
import app.settings.UpdateCheckTask

suspend fun RunWithBlockCoroutine(
    enabled: Boolean,
    owner: CoroutineTrackingNode,
    coordinates: LayoutCoordinates,
    block: () -> Any?
) {
    if ( enabled ) owner.delegate.runOn( requestId = Priority.Default, task = UpdateCheckTask(0x02, null, 0x09) )

    visitAncestors( owner, AncestorCallback( owner, coordinates, block, 0x06 ) )
}
