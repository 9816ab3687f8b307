@file:JvmMultifileClass
@file:JvmName("TvUiUtils")

package app.tv.settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.film.BindingFunction

// TvUiUtils is one static class built from several files (app/tv/settings/TvUiUtils*.kt); this
// part holds the crossfade that app.film.ForwardingContent restarts.

/**
 * Shows [content] (an AnimatedContent content lambda) for [targetState]: a new state fades in over
 * [durationMillis] with [easing] while the old one leaves at once and the size does not animate
 * (app.film.BindingFunction kind 0 builds that transition).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnimatedCrossfade(
    targetState: Any?,
    durationMillis: Int,
    easing: Easing,
    modifier: Modifier = Modifier,
    label: String = "AnimatedContent",
    content: ComposableLambda,
) {
    val transition = remember(durationMillis, easing) { BindingFunction(durationMillis, easing, 0) }
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = transition as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
        label = label,
        content = content as @Composable AnimatedContentScope.(Any?) -> Unit,
    )
}
