package app.film

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.PressGestureScope as PressScope
import androidx.compose.runtime.MutableState
import app.film.GlassState as PressIndicator

// Shows the indicator as pressed until the press is released or cancelled, unless it is to stay pressed.
fun pressIndicatorHandler(indicator: PressIndicator): suspend PressScope.(Offset) -> Unit = {
    indicator.setPressed(true)
    tryAwaitRelease()
    if (!indicator.keepPressed) {
        // With keepPressed set, the indicator stays pressed after release, because this handler
        // never clears it.
        indicator.setPressed(false)
    }
}

// Holds the flag true while the press lasts.
fun pressFlagHandler(pressed: MutableState<Boolean>): suspend PressScope.(Offset) -> Unit = {
    pressed.value = true
    tryAwaitRelease()
    pressed.value = false
}
