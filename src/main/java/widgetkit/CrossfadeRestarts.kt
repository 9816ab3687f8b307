/*
 * Each function returns a (Composer, Int) -> Unit that keeps one composable call's arguments and
 * makes the same call again on the composer it is given. The Int it receives is ignored, and the
 * saved changed flags go on with their lowest bit set (changed or 1), through updateChangedFlags.
 */
package widgetkit

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import app.aerial.ComposeHelpers.updateChangedFlags
import androidx.compose.ui.Modifier
import composables.ContentLambda

/* The restart blocks of j1.crossfade / j1.crossfadeContent: each runs it again with its saved arguments. */

fun CrossfadeRestart(
    targetState: Any?, modifier: Modifier, animationSpec: FiniteAnimationSpec<Float>, label: String,
    content: ContentLambda, changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    j1.crossfade(targetState, modifier, animationSpec, label, content, composer, updateChangedFlags(changed or 1))
}

/**
 * As CrossfadeRestart, but it also keeps the transition and the optional contentKey that
 * crossfadeContent takes.
 */
fun FadeRestart(
    transition: Transition<Any?>, modifier: Modifier, animationSpec: FiniteAnimationSpec<Float>,
    contentKey: ((Any?) -> Any?)?, content: ContentLambda, changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    j1.crossfadeContent(transition, modifier, animationSpec, contentKey, content, composer, updateChangedFlags(changed or 1))
}
