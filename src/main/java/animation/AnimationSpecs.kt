package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** Animation specs under the name these callers use. */
object AnimationSpecs {
    /** tween(durationMillis, easing); mask bit 2 leaves the delay at 0. */
    @JvmStatic
    fun <T> tween(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<T> = androidx.compose.animation.core.tween(durationMillis, 0, easing)

    /** tween(durationMillis, easing) for a fade; mask bit 2 leaves the delay at 0. */
    @JvmStatic
    fun <T> fade(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<T> = androidx.compose.animation.core.tween(durationMillis, 0, easing)
}
