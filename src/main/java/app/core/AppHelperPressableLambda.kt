@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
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
    @Suppress("UNCHECKED_CAST")
    PressableSurface(onClick, modifier, enabled, focusRequester, focusScale, onFocusChanged, contentDescription,
        content as @Composable RowScope.(GlassState) -> Unit)
}
