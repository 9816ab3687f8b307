package widgetkit

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import composables.ContentLambda

/**
 * Crossfade's content for one state: fades it in while it is the target and out otherwise, and
 * shows it through content(state).
 */
fun CrossfadeItem(
    transition: Transition<Any?>,
    animationSpec: FiniteAnimationSpec<Float>,
    state: Any?,
    content: ContentLambda,
): @Composable () -> Unit = {
    val alpha = transition.animateFloat(transitionSpec = { animationSpec }, label = "FloatAnimation") {
        if (it == state) 1f else 0f
    }
    Box(Modifier.graphicsLayer { this.alpha = alpha.value }) {
        content(state, currentComposer, 0)
    }
}
