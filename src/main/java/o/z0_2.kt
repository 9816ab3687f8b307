@file:JvmName("TapGestureBlock")

package o

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One gesture of the tap detector TvBackgroundJob (variant 7) runs for each gesture in turn:
 * a press (onPress runs in [pressScope] until it ends), then a tap, a long press (after the
 * long-press timeout, only when [onLongPress] is given) or, when [onDoubleTap] is given and a
 * second press follows within the double-tap timeout, a double tap. [scope] runs the press
 * blocks. The handlers come in the order Compose's detectTapGestures gesture block takes them:
 * onPress, onLongPress, onDoubleTap, onTap. The completion argument is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun z0_2(
    scope: CoroutineScope,
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onLongPress: ((Offset) -> Unit)?,
    onDoubleTap: ((Offset) -> Unit)?,
    onTap: ((Offset) -> Unit)?,
    pressScope: Y_2,
    completion: Any?,
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    down.consume()
    scope.launch { pressScope.reset() }
    scope.launch { pressScope.onPress(down.position) }
    val longPressTimeout = if (onLongPress != null) viewConfiguration.longPressTimeoutMillis else Long.MAX_VALUE / 2
    var upOrCancel: PointerInputChange? = null
    try {
        upOrCancel = withTimeout(longPressTimeout) { waitForUpOrCancellation() }
        if (upOrCancel == null) {
            scope.launch { pressScope.cancel() }
        } else {
            upOrCancel.consume()
            scope.launch { pressScope.release() }
        }
    } catch (_: PointerEventTimeoutCancellationException) {
        onLongPress?.invoke(down.position)
        consumeUntilUp()
        scope.launch { pressScope.release() }
    }

    if (upOrCancel != null) {
        if (onDoubleTap == null) {
            onTap?.invoke(upOrCancel.position)
        } else {
            val secondDown = awaitSecondDown(upOrCancel)
            if (secondDown == null) {
                onTap?.invoke(upOrCancel.position)
            } else {
                scope.launch { pressScope.reset() }
                scope.launch { pressScope.onPress(secondDown.position) }
                try {
                    withTimeout(longPressTimeout) {
                        val secondUp = waitForUpOrCancellation()
                        if (secondUp != null) {
                            secondUp.consume()
                            scope.launch { pressScope.release() }
                            onDoubleTap(secondUp.position)
                        } else {
                            scope.launch { pressScope.cancel() }
                            onTap?.invoke(upOrCancel.position)
                        }
                    }
                } catch (_: PointerEventTimeoutCancellationException) {
                    onTap?.invoke(upOrCancel.position)
                    onLongPress?.invoke(secondDown.position)
                    consumeUntilUp()
                    scope.launch { pressScope.release() }
                }
            }
        }
    }
}

/** A second press that starts within the double-tap timeout of [firstUp], or null. */
private suspend fun AwaitPointerEventScope.awaitSecondDown(firstUp: PointerInputChange): PointerInputChange? =
    withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
        val minUptime = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
        var change: PointerInputChange
        // A second press that comes too soon is not a double tap; wait for a later one.
        do {
            change = awaitFirstDown()
        } while (change.uptimeMillis < minUptime)
        change
    }

/** Consumes every pointer change until all pointers are up. */
private suspend fun AwaitPointerEventScope.consumeUntilUp() {
    do {
        val event = awaitPointerEvent()
        event.changes.forEach { it.consume() }
    } while (event.changes.any { it.pressed })
}
