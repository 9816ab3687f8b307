package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The shake coroutines' animator: the real Compose Animatable (Float or two-float values). */
typealias AerialAnimator = Animatable<Any?, AnimationVector>

/** Static calls the shake coroutines make as `AerialAnimator.x(...)`. */
object AerialAnimatorCalls {
    /**
     * Animatable.animateTo with the caller's continuation; mask bit 4 = initialVelocity takes
     * its default (the current velocity), bit 8 = no per-frame block.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun animateTo(
        animatable: Animatable<*, *>,
        targetValue: Any?,
        animationSpec: AnimationSpec<*>,
        initialVelocity: Any?,
        continuation: Continuation<*>,
        mask: Int
    ): Any? {
        val animator = animatable as Animatable<Any?, AnimationVector>
        val velocity = if (mask and 4 != 0) animator.velocity else initialVelocity
        return (suspend {
            animator.animateTo(targetValue, animationSpec as AnimationSpec<Any?>, velocity)
        }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}

/** Animatable.snapTo with the caller's continuation first, as the shake coroutines call it. */
@Suppress("UNCHECKED_CAST")
fun Animatable<*, *>.snapTo(continuation: Continuation<*>, targetValue: Any?): Any? {
    val animator = this as Animatable<Any?, AnimationVector>
    return (suspend { animator.snapTo(targetValue) })
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
