package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Enter and exit transitions under the name these callers use (see k.J_2). */
@Suppress("UNCHECKED_CAST")
object EnterExitTransitions {
    /** fadeIn(spec); mask bit 2 leaves initialAlpha at 0. */
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = k.J_2.a(animationSpec, mask)

    /** scaleIn(spec, initialScale, transformOrigin); the origin is packed x (high) and y (low). */
    @JvmStatic
    fun scaleIn(initialScale: Float, transformOrigin: Long, animationSpec: FiniteAnimationSpec<Float>): EnterTransition =
        k.J_2.c(initialScale, transformOrigin, animationSpec)

    /** fadeOut(spec); mask bit 2 leaves targetAlpha at 0. */
    @JvmStatic
    fun fadeOut(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = k.J_2.b(animationSpec, mask)

    /** slideOutVertically(spec) */
    @JvmStatic
    fun slideOutVertically(animationSpec: FiniteAnimationSpec<IntOffset>): ExitTransition =
        androidx.compose.animation.slideOutVertically(animationSpec)
}
