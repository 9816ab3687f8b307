@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.film.GlassState

/**
 * The same PressableSurface for content the Java callers build as a ComposableLambda
 * (ComposableLambdas.remember / invokeComposable): the lambda is the content itself.
 */
@Composable
fun PressableSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    focusScale: Float = 1.05f,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    contentDescription: String? = null,
    content: ComposableLambda,
) {
    // A ComposableLambda is every FunctionN at once, so a cast to one function type fails Kotlin's
    // arity check (it reads as a Function2): the content is called through its 4-argument invoke.
    PressableSurface(onClick, modifier, enabled, focusRequester, focusScale, onFocusChanged, contentDescription) { state ->
        content.invoke(this, state, currentComposer, 0)
    }
}
