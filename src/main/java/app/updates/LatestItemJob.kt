package app.updates

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The job TvBackgroundJob (variant 4) launches for the newest target taken from its channel:
 * animates [animatable] to [target] with the spec held in [spec], then hands the value reached
 * to the finished-listener held in [listener] (if any). A target equal to the current one
 * starts nothing.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LatestItemJob(
    target: Any?,
    animatable: Animatable<Float, AnimationVector1D>,
    spec: MutableState<*>,
    listener: MutableState<*>,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    val newTarget = target as Float
    if (newTarget != animatable.targetValue) {
        animatable.animateTo(newTarget, spec.value as AnimationSpec<Float>)
        (listener.value as ((Float) -> Unit)?)?.invoke(animatable.value)
    }
}
