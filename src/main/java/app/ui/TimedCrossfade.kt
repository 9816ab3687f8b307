package app.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/** Compose's Crossfade over [durationMillis] with [easing]. */
@Composable
fun <T> TimedCrossfade(
    targetState: T,
    durationMillis: Int,
    easing: Easing,
    label: String = "Crossfade",
    content: @Composable (T) -> Unit,
) = Crossfade(targetState, animationSpec = tween(durationMillis, easing = easing), label = label, content = content)
