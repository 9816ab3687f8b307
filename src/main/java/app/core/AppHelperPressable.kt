@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.film.ConditionalPointerHandler
import app.film.FilmLambda
import app.film.GlassState

/**
 * The app's pressable surface: a row that takes focus, grows to focusScale while focused, plays the
 * select sound and runs onClick when clicked, and hands its GlassState to the content, so the
 * content can follow the focus (active) and pointer hover (hovered) flags. onFocusChanged hears
 * each change of focus. A tap (ConditionalPointerHandler) focuses it first and shows it pressed
 * while held; the click of the accessibility services is FilmLambda 0's; the remote's select key
 * clicks on its release, when its press came here.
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
    val requester = focusRequester ?: remember { FocusRequester() }
    // The action each click runs: the latest onClick.
    val action = remember { mutableStateOf(onClick) }
    action.value = onClick
    val keyPressed = remember { booleanArrayOf(false) }
    @Suppress("UNCHECKED_CAST")
    val surface = modifier
        .focusRequester(requester)
        .onFocusChanged { focus ->
            state.active.value = focus.isFocused
            if (!focus.isFocused) keyPressed[0] = false
            if (state.lastValue != focus.isFocused) {
                state.lastValue = focus.isFocused
                onFocusChanged?.invoke(focus.isFocused)
            }
        }
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .semantics(mergeDescendants = true, properties = FilmLambda(contentDescription, enabled, action) as SemanticsPropertyReceiver.() -> Unit)
        .pointerInput(enabled, ConditionalPointerHandler(enabled, state, requester, action))
        .onKeyEvent { event ->
            if (!enabled || !isSelectKey(event.nativeKeyEvent)) return@onKeyEvent false
            if (event.type == KeyEventType.KeyDown) {
                if (event.nativeKeyEvent.repeatCount == 0) keyPressed[0] = true
            } else if (event.type == KeyEventType.KeyUp && keyPressed[0]) {
                keyPressed[0] = false
                playSelectSound()
                action.value()
            }
            true
        }
        .hoverable(interactionSource, enabled)
        .focusable(enabled, interactionSource)
    Row(surface, verticalAlignment = Alignment.CenterVertically) {
        content(state)
    }
}
