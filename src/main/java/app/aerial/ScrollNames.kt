@file:JvmName("ScrollNames")

package app.aerial

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.IntState
import androidx.compose.ui.focus.FocusRequester

/*
 * The Kotlin callers' names (app/wallpaper FloatAnimContinuation, BitmapLoadContinuation) of the
 * real Compose scroll, focus and state types; each member hands on to the real one.
 */

/** The scroll state a block scrolls (scroll(priority) { ... }, its value read as position). */
typealias Node = ScrollState

/** The priority a scroll runs under. */
typealias AerialRequest = MutatePriority

/** The scope a scroll block runs in (scrollBy). */
typealias AerialStateHolder = androidx.compose.foundation.gestures.ScrollScope

/** The focus requester that is asked for focus once a frame has passed. */
typealias AerialReceiver = FocusRequester

/** A state written with any value (a Boolean flag or a loaded bitmap). */
typealias MutableFlag = androidx.compose.runtime.MutableState<Any?>

/** The frame callback of kind 19 (l.i0_2): it does nothing, the caller only waits a frame. */
fun AerialDelay(kind: Int): (Long) -> Unit = l.i0_2(kind)

/** intValue */
fun IntState.value(): Int = intValue

/** scrollBy(by) */
suspend fun scrollNodeBy(node: ScrollState, by: Int): Float = node.scrollBy(by.toFloat())

/** Spring specs and the float animation of an animated scroll. */
object AnimationSpecs {
    fun springSpec(dampingRatio: Float, stiffness: Float): AnimationSpec<Float> =
        spring(dampingRatio, stiffness)

    /** Animates from 0 to [target], handing each frame's value and velocity to [onFrame]. */
    suspend fun animateValue(target: Float, spec: AnimationSpec<Float>, onFrame: (Float, Float) -> Any?) {
        animate(0f, target, 0f, spec) { value, velocity -> onFrame(value, velocity) }
    }
}

object Preconditions {
    fun illegalState(message: String): IllegalStateException = IllegalStateException(message)
}
