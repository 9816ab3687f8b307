/*
 * Moves an animatable float to a target, doing nothing while another animation is flagged as
 * running; a warm start jumps there at once.
 */
package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState

internal suspend fun animateIntensity(
    warm: Boolean,
    intensity: Animatable<Float, AnimationVector1D>,
    target: Float,
    animationRunning: MutableState<Boolean>
) {
    if (!animationRunning.value) {
        if (warm) {
            intensity.snapTo(target)
        } else {
            // A damping ratio of 1.0 settles on the target without overshooting.
            val options = spring<Float>(dampingRatio = 1.0f, stiffness = 280f)
            intensity.animateTo(target, options)
        }
    }
}
