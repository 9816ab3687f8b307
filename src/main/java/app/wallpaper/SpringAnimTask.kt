/*
 * When not smooth, the animatable decays under the given spec, with the negated progress as its
 * starting velocity.
 */
package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec

internal suspend fun settleWithDecay(
    smooth: Boolean,
    collectionId: Animatable<Float, AnimationVector1D>,
    clip: DecayAnimationSpec<Float>,
    progressValue: Float
) {
    if (!smooth) {
        collectionId.animateDecay(-progressValue, clip)
    }
}
