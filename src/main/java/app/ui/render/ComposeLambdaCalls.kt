@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.render

import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import kotlinx.coroutines.channels.Channel
import runtime.TypefaceTracker

/* More members ComposeLambda calls in their compiled spelling, each handed on to the real Compose member. */

/** Kind 0's lookup belongs to the paragraph intrinsics themselves. */
internal val AndroidParagraphIntrinsics.intrinsics: AndroidParagraphIntrinsics
    get() = this

/** The intrinsics' list of typefaces that may still change (a private field in Compose, no accessor). */
internal var AndroidParagraphIntrinsics.resolvedTypefaces: TypefaceTracker?
    get() = privateField(AndroidParagraphIntrinsics::class.java, "resolvedTypefaces").get(this)?.let { TypefaceTracker(it) }
    set(value) = privateField(AndroidParagraphIntrinsics::class.java, "resolvedTypefaces").set(this, value?.node)

/** resolve(family, weight, style, synthesis) with the style and synthesis as their Int values. */
internal fun FontFamily.Resolver.resolve(
    fontFamily: FontFamily?,
    fontWeight: FontWeight,
    fontStyle: Int,
    fontSynthesis: Int,
): State<Any> = resolve(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis))

/** BoxWithConstraintsScope.maxWidth in dp. */
internal fun BoxWithConstraintsScope.d(): Float = maxWidth.value

/** BoxWithConstraintsScope.maxHeight in dp. */
internal fun BoxWithConstraintsScope.c(): Float = maxHeight.value

/** Offset's packed value. */
internal val Offset.value: Long
    get() = packedValue

/** a - b, b given packed. */
internal fun Offset.Companion.minus(a: Offset, b: Long): Offset = a - Offset(b)

/* The drag node's own state (private fields in Compose's DragGestureNode), as kind 5 reads and writes it. */

/** nodeOffset, the node's offset in the pointer input (the callback resets it to zero). */
internal var DragGestureNode.timestamp: Long
    get() = privateField(DragGestureNode::class.java, "nodeOffset").getLong(this)
    set(value) = privateField(DragGestureNode::class.java, "nodeOffset").setLong(this, value)

/** Whether a change may start or continue a drag. */
@Suppress("UNCHECKED_CAST")
internal val DragGestureNode.canDrag: (PointerInputChange) -> Boolean
    get() = privateField(DragGestureNode::class.java, "canDrag").get(this) as (PointerInputChange) -> Boolean

/** isListeningForEvents: whether the event loop runs. */
internal var DragGestureNode.isListening: Boolean
    get() = privateField(DragGestureNode::class.java, "isListeningForEvents").getBoolean(this)
    set(value) = privateField(DragGestureNode::class.java, "isListeningForEvents").setBoolean(this, value)

/** The node's event channel. */
@Suppress("UNCHECKED_CAST")
internal var DragGestureNode.events: Channel<Any?>?
    get() = privateField(DragGestureNode::class.java, "channel").get(this) as Channel<Any?>?
    set(value) = privateField(DragGestureNode::class.java, "channel").set(this, value)

/** VelocityTracker.addPointerInputChange(change), the offset given packed (0 for none). */
internal object VelocityTracking {
    fun addPointerChange(tracker: VelocityTracker, change: PointerInputChange, offset: Long) =
        tracker.addPointerInputChange(change, Offset(offset))
}

private fun privateField(owner: Class<*>, name: String): java.lang.reflect.Field =
    owner.getDeclaredField(name).apply { isAccessible = true }
