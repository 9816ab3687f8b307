package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Background and focus modifiers under the name the callers use; colours as packed Long. */
object a_2 {
    /** Modifier.background(color, shape) */
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.focusGroup() */
    @JvmStatic
    fun c(modifier: Modifier): Modifier = modifier.focusGroup()

    /**
     * Modifier.focusable(enabled, interactionSource); mask bit 1 leaves enabled true, bit 2 leaves
     * the source null.
     */
    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?, mask: Int): Modifier =
        modifier.focusable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else interactionSource)

    /** Modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource) */
    @JvmStatic
    fun g(
        modifier: Modifier,
        state: ScrollableState,
        orientation: Orientation,
        enabled: Boolean,
        flingBehavior: FlingBehavior?,
        interactionSource: MutableInteractionSource?,
        reverseDirection: Boolean,
        overscrollEffect: OverscrollEffect?,
    ): Modifier = modifier.scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource)

    /**
     * The same, with a state's read-only interaction source (ScrollState.interactionSource, which
     * is its MutableInteractionSource).
     */
    @JvmStatic
    fun g(
        modifier: Modifier,
        state: ScrollableState,
        orientation: Orientation,
        enabled: Boolean,
        flingBehavior: FlingBehavior?,
        interactionSource: androidx.compose.foundation.interaction.InteractionSource,
        reverseDirection: Boolean,
        overscrollEffect: OverscrollEffect?,
    ): Modifier = g(modifier, state, orientation, enabled, flingBehavior, interactionSource as MutableInteractionSource?,
        reverseDirection, overscrollEffect)

    /** Modifier.focusable(enabled) with no interaction source (the Java passes only the mask). */
    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, mask: Int): Modifier = d(modifier, enabled, null, mask or 2)
}
