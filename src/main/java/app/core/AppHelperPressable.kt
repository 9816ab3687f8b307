@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.film.GlassState

/**
 * The app's pressable surface: a row that takes focus, grows to focusScale while focused, runs
 * onClick when clicked (the remote's centre key or a mouse click) and hands its GlassState to the
 * content, so the content can follow the focus (active) and pointer hover (hovered) flags.
 * onFocusChanged hears each change of focus.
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
    content: @Composable RowScope.(GlassState) -> Unit,
) {
    val state = remember { GlassState() }
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    LaunchedEffect(hovered) { state.setHovered(hovered) }
    val scale by animateFloatAsState(if (state.getActive()) focusScale else 1f, label = "pressable-scale")
    var surface = modifier
    if (focusRequester != null) {
        surface = surface.focusRequester(focusRequester)
    }
    surface = surface
        .onFocusChanged { focus ->
            state.active.value = focus.isFocused
            if (state.lastValue != focus.isFocused) {
                state.lastValue = focus.isFocused
                onFocusChanged?.invoke(focus.isFocused)
            }
        }
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
        .hoverable(interactionSource, enabled)
        .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick)
    Row(surface, verticalAlignment = Alignment.CenterVertically) {
        content(state)
    }
}
