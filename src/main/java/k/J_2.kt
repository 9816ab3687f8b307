package k

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset

/** Enter and exit transitions under the name the callers use. */
@Suppress("UNCHECKED_CAST")
object J_2 {
    /** fadeIn(spec); mask bit 2 leaves initialAlpha at 0. */
    @JvmStatic
    fun a(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(animationSpec)

    /** fadeOut(spec); mask bit 2 leaves targetAlpha at 0. */
    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(animationSpec)

    /** scaleIn(spec, initialScale, transformOrigin); the origin is packed x (high) and y (low). */
    @JvmStatic
    fun c(initialScale: Float, transformOrigin: Long, animationSpec: FiniteAnimationSpec<Float>): EnterTransition =
        scaleIn(
            animationSpec,
            initialScale,
            TransformOrigin(
                Float.fromBits((transformOrigin shr 32).toInt()),
                Float.fromBits((transformOrigin and 0xFFFFFFFFL).toInt()),
            ),
        )

    /** scaleOut(spec) */
    @JvmStatic
    fun e(animationSpec: FiniteAnimationSpec<Float>): ExitTransition = scaleOut(animationSpec)

    /** slideInVertically(spec, initialOffsetY) */
    @JvmStatic
    fun f(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffsetY: Function1<*, *>): EnterTransition =
        slideInVertically(animationSpec, initialOffsetY as (Int) -> Int)

    /** slideOutVertically(spec, targetOffsetY) */
    @JvmStatic
    fun g(animationSpec: FiniteAnimationSpec<IntOffset>, targetOffsetY: Function1<*, *>): ExitTransition =
        slideOutVertically(animationSpec, targetOffsetY as (Int) -> Int)
}
