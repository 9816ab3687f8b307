package l

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** LinearEasing under the name the callers use. */
object v_2 {
    @JvmField
    val b: Easing = LinearEasing
}
