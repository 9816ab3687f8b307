package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The shelf's drag (HomeScreenKt: o.E_2, draggable on the vertical axis): the delta handler and
 * the fling when the drag stops.
 */

/**
 * Kind 4, the drag's delta: the shelf counts as raised by hand and its scroll follows the finger
 * (a drag up scrolls the shelf up; the scroll's bounds keep it in range).
 */
class ShelfScrollHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val shelfRaised: MutableState<Any?>,
    @JvmField val shelfScroll: Animatable<Float, AnimationVector1D>,
    @JvmField val kind: Int,
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        when (kind) {
            4 -> {
                shelfRaised.value = true
                scope.launch { shelfScroll.snapTo(shelfScroll.value - delta) }
            }
            else -> throw IllegalStateException("ShelfScrollHandler kind $kind")
        }
    }
}

/**
 * The drag's end: the shelf scroll flings on with the drag's speed (the decay of the home screen);
 * with reduced motion it stays where the finger left it: the first commit's settleWithDecay
 * (SpringAnimTask.kt, the same captures). The continuation argument is not used.
 */
class ShelfDragHandler(
    @JvmField val reducedMotion: Boolean,
    @JvmField val shelfScroll: Animatable<Float, AnimationVector1D>,
    @JvmField val decay: DecayAnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        settleWithDecay(reducedMotion, shelfScroll, decay, velocity)
    }
}
