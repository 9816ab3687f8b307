package app.aerial.data

import android.view.ViewConfiguration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import app.core.playSelectSound
import functions.SuspendFunction2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine blocks started as effects or jobs; [kind] picks the block and how the four captured
 * values are read.
 *   3 -> LiquidGlass.rememberGlassState's effect, restarted whenever the bitmap changes: the shown
 *        bitmap becomes the previous one, the new bitmap the current one, and the animator runs
 *        from 0 to 1 so the glass fades from the old picture to the new one.
 *   4 -> DpadKeyHandler's long-press job for the select key: once the key has stayed down for the
 *        long-press timeout (the job is cancelled on release), it does what an early key repeat
 *        does: marks the press held, disarms the short press and fires onKeyDown once.
 */
class StateMachineLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        when (kind) {
            3 -> crossfade()
            else -> longPress()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun crossfade() {
        val bitmap = first as ImageBitmap?
        val animator = second as Animatable<Float, AnimationVector1D>
        val current = third as MutableState<ImageBitmap?>
        val previous = fourth as MutableState<ImageBitmap?>
        // The current state starts out holding the first bitmap, so the first run fades nothing.
        if (current.value === bitmap) return
        previous.value = current.value
        current.value = bitmap
        animator.snapTo(0f)
        // No duration or curve is known for this fade: the animator's default spring is used.
        animator.animateTo(1f)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun longPress() {
        val onKeyDown = first as (Rect?) -> Unit
        val armed = second as MutableState<Boolean>
        val held = third as MutableState<Boolean>
        val bounds = fourth as State<Rect?>
        // The platform's long-press timeout, as the app's home-key long press uses.
        delay(ViewConfiguration.getLongPressTimeout().toLong())
        if (armed.value && !held.value) {
            held.value = true
            armed.value = false
            playSelectSound()
            onKeyDown(bounds.value)
        }
    }
}
