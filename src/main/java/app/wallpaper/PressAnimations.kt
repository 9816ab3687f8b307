package app.wallpaper

import androidx.compose.animation.core.Animatable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutines TileComponents.launchPressAnimation launches when a D-pad press finds no tile to
 * move to (the "limit" bump), under the names it gives them: the first commit's
 * ShakeAnimationCoroutine kind 0 (the offset animator pushed 14 px times the direction, then sprung
 * back) and ShakeAnimationCoroutine2 kinds 0 and 1 (a rotation nudged 5 degrees times the
 * direction, then sprung back). Launched as raw suspend blocks (CoroutineUtils.launch).
 */

/** The bump of the animator that takes both directions (x, y). */
class OrbitAnimationCoroutine(
    @JvmField val animatable: Animatable<*, *>,
    @JvmField val x: Float,
    @JvmField val y: Float,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ShakeAnimationCoroutine(animatable, x, y, null, kind).invoke(scope, completion)
}

/** The bump of an animator that takes one direction (kind 0: x, kind 1: y). */
class ResetAnimationCoroutine(
    @JvmField val animatable: Animatable<*, *>,
    @JvmField val value: Float,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ShakeAnimationCoroutine2(animatable as AerialAnimator, value, null, kind).invoke(scope, completion)
}
