@file:JvmName("ComposePointers")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package P

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import app.wallpaper2.StreamRecord

/**
 * VelocityTracker.addPointerInputChange(change, offset) on the app's copy of the tracker
 * (StreamRecord: url/quality = the x/y VelocityTracker1D, position = the last move time): a down
 * resets it; every historical point and the change itself go in at their original position plus
 * offset (an up adds none); an up more than 40 ms after the last move resets it again.
 */
fun addPointerChange(tracker: StreamRecord, change: PointerInputChange, offset: Long) {
    val x = tracker.url as VelocityTracker1D
    val y = tracker.quality as VelocityTracker1D
    if (change.changedToDownIgnoreConsumed()) {
        reset(tracker, x, y)
    }
    if (!change.changedToUpIgnoreConsumed()) {
        change.historical.forEach {
            val position = it.originalEventPosition + Offset(offset)
            x.addDataPoint(it.uptimeMillis, position.x)
            y.addDataPoint(it.uptimeMillis, position.y)
        }
        val position = change.originalEventPosition + Offset(offset)
        x.addDataPoint(change.uptimeMillis, position.x)
        y.addDataPoint(change.uptimeMillis, position.y)
    }
    if (change.changedToUpIgnoreConsumed() && change.uptimeMillis - tracker.position > 40L) {
        reset(tracker, x, y)
    }
    tracker.position = change.uptimeMillis
}

private fun reset(tracker: StreamRecord, x: VelocityTracker1D, y: VelocityTracker1D) {
    x.resetTracking()
    y.resetTracking()
    tracker.position = 0L
}
