/*
 * Variant 0 waits up to 10 seconds for the animator to pass FilmMoveCheck variant 1 and, on
 * timeout, logs and sets dreaming. Other variants move the animator: to 1 over 900 ms when enabled
 * and dreaming, a snap to 0 when disabled, else to 0 over 400 ms.
 */
package app.wallpaper

import aerial.mitv.AerialLog
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withTimeoutOrNull
import ui.Palette

internal class ScreensaverWatchdog(private val enabled: Boolean, private val animator: Animatable<Float, AnimationVector1D>, private val dreaming: MutableState<Boolean>, private val variant: Int) {
    suspend fun run() {
        if (variant == 0) {
            if (!enabled) return
            // The block returns Unit when the check completes, so null here means only that 10
            // seconds passed first.
            if (withTimeoutOrNull(10_000) { FilmMoveCheck(animator, 1).run() } == null) {
                AerialLog.log("wallpaper film did not move for the screensaver; its own films instead")
                dreaming.value = true
            }
        } else when {
            enabled && dreaming.value -> animator.animateTo(1f, tween(durationMillis = 900, easing = Palette.accent))
            !enabled -> animator.snapTo(0f)
            else -> animator.animateTo(0f, tween(durationMillis = 400, easing = Palette.accent))
        }
    }
}
