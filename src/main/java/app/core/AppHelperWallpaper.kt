@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.film.IdlePointerHandler

/**
 * A panel shown over a scrim that dismisses on click (the PIN panel): taps on the panel itself
 * stop here, so they do not reach the scrim.
 */
fun panelModifier(modifier: Modifier): Modifier = modifier.pointerInput(Unit, IdlePointerHandler.INSTANCE)
