package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutines TileComponents.launchPressAnimation launches when a D-pad press finds no tile to
 * move to (the "limit" bump). Their bodies are absent from the first commit: only the animator and
 * the pressed direction (x, y: -1, 0 or 1) are known, not how far or on which curve the tile is
 * nudged. Each one does the least that is sure: it brings its animator back to rest (0, or the zero
 * offset), so a bump that was running settles. Launched as raw suspend blocks (CoroutineUtils.launch).
 */

@Suppress("UNCHECKED_CAST")
private suspend fun settle(animatable: Animatable<*, *>) {
    val target: Any = if (animatable.value is Offset) Offset.Zero else 0.0f
    (animatable as Animatable<Any, *>).animateTo(target)
}

/** The bump of the animator that takes both directions (x, y). */
class OrbitAnimationCoroutine(
    @JvmField val animatable: Animatable<*, *>,
    @JvmField val x: Float,
    @JvmField val y: Float,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { settle(animatable) }.startCoroutineUninterceptedOrReturn(completion)
}

/** The bump of an animator that takes one direction (kind 0: x, kind 1: y). */
class ResetAnimationCoroutine(
    @JvmField val animatable: Animatable<*, *>,
    @JvmField val value: Float,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { settle(animatable) }.startCoroutineUninterceptedOrReturn(completion)
}
