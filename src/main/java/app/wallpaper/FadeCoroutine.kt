/*
 * Crossfades a bitmap wallpaper to a new picture. Each call returns at once if the target is
 * already the current value. If the alpha from computeFadeAlpha is below 0.05, it swaps straight
 * away. Otherwise it keeps the outgoing picture in resultState while the animator runs from 0 to
 * 1, then clears it.
 */
package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.motion.FadeEasing
import kotlinx.coroutines.CoroutineScope

class FadeCoroutine(
    private val target: BitmapArt,
    private val animator: Animatable<Float, AnimationVector1D>,
    private val valueState: MutableState<BitmapArt?>,
    private val fromAnim: () -> Unit,
    private val duration: Float,
    private val reverse: Boolean,
    private val startAnim: () -> Unit,
    private val midAnim: () -> Unit,
    private val endAnim: () -> Unit,
    private val resultState: MutableState<BitmapArt?>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val previous = valueState.value
        // Compares by identity, so an equal but separate BitmapArt still triggers a fade.
        if (target === previous) return

        val alpha = computeFadeAlpha(fromAnim, duration, reverse, startAnim, midAnim, endAnim)
        if (alpha < 0.05f) {
            // Too soft to see — just swap the picture.
            valueState.value = target
            resultState.value = null
            // Snapping to 1 leaves the animator fully shown, so a later call's halfway check
            // counts this picture as visible.
            animator.snapTo(1f)
            return
        }

        // The outgoing picture is recorded only when it was more than half faded in; for example,
        // after an interrupted fade at 0.3, the earlier resultState stays as the backdrop.
        val recordSource = if (animator.value > 0.5f) valueState.value else null
        resultState.value = recordSource ?: resultState.value
        valueState.value = target
        animator.snapTo(0f)
        animator.animateTo(1f, tween(durationMillis = 450, easing = FadeEasing))
        // Reached only if the 450 ms fade completes; a cancelled fade leaves resultState set.
        resultState.value = null
    }
}
