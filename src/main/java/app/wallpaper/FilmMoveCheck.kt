/*
 * Drives a shared Float Animatable through one step picked by variant, called either directly
 * through run or as a coroutine block through invoke. The secondary constructor drops the
 * completion and keeps only the animator and variant. Each branch suspends the caller until its
 * step finishes, which lets callers wrap it in a timeout.
 */
package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshotFlow
import app.film.FlagSupplier
import app.settings.ToggleContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import ui.Palette

internal class FilmMoveCheck(private val animator: Animatable<Float, AnimationVector1D>, private val variant: Int) : suspend (CoroutineScope) -> Unit {
    // The Java callers launch it as a coroutine block: (animator, completion, variant).
    constructor(animator: Animatable<Float, AnimationVector1D>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, variant: Int) : this(animator, variant)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (variant) {
            // Suspends until the snapshot flow built from the animator gives a first value
            // accepted by ToggleContinuation; ScreensaverWatchdog bounds this wait to 10 seconds.
            1 -> snapshotFlow(FlagSupplier(animator, 9)).first(ToggleContinuation())
            2 -> animator.animateTo(1f, tween(durationMillis = 1800, easing = Palette.danger))
            3 -> animator.pulseLoop()
            4 -> animator.animateTo(0f, tween(durationMillis = 380, easing = Palette.accent))
            else -> animator.snapTo(0f)
        }
    }
}
