package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Enter and exit transitions under the name these callers use (see k.J_2). */
@Suppress("UNCHECKED_CAST")
object Transitions {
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

    /** scaleOut(spec, targetScale, transformOrigin); the origin is packed x (high) and y (low). */
    @JvmStatic
    fun scaleOut(targetScale: Float, transformOrigin: Long, animationSpec: FiniteAnimationSpec<Float>): ExitTransition =
        androidx.compose.animation.scaleOut(
            animationSpec,
            targetScale,
            androidx.compose.ui.graphics.TransformOrigin(
                Float.fromBits((transformOrigin shr 32).toInt()),
                Float.fromBits((transformOrigin and 0xFFFFFFFFL).toInt()),
            ),
        )

    /** shrinkOut(spec) */
    @JvmStatic
    fun shrinkOut(animationSpec: FiniteAnimationSpec<IntSize>): ExitTransition = androidx.compose.animation.shrinkOut(animationSpec)

    /** slideInVertically(spec, initialOffsetY) */
    @JvmStatic
    fun slideInVertically(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffsetY: Function1<*, *>): EnterTransition =
        k.J_2.f(animationSpec, initialOffsetY)

    /** slideOutVertically(spec, targetOffsetY) */
    @JvmStatic
    fun slideOutVertically(animationSpec: FiniteAnimationSpec<IntOffset>, targetOffsetY: Function1<*, *>): ExitTransition =
        k.J_2.g(animationSpec, targetOffsetY)
}
