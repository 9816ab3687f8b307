package transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Enter and exit transitions under the name these callers use (see k.J_2). */
@Suppress("UNCHECKED_CAST")
object TransitionBuilder {
    /** fadeIn(spec); mask bit 2 leaves initialAlpha at 0. */
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = k.J_2.a(animationSpec, mask)
}
