package theme

import androidx.compose.animation.core.Easing

/** Motion values under the name AerialSuspendLambda kind 3 reads. */
object MotionTokens {
    /** The fade curve: the accent curve the app's other fades use (ui.Easings.fadeEasing). */
    @JvmField
    val EASING: Easing = ui.Easings.fadeEasing
}
