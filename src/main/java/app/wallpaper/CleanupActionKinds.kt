@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.wallpaper

import android.content.Context
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle

/**
 * One dispose callback for several kinds of registration, chosen by [kind]. This is the built copy
 * of app/wallpaper/CleanupAction.java: that file stays pending because the same class also holds
 * library callbacks (kinds 3 to 5: Compose Transition's child and animation lists; 6 and 7: the
 * component callbacks Compose UI registers; 8 and above: internal lists of other libraries) which
 * name the libraries' private classes and fields; the libraries run their own copies of those. The
 * kinds below have the bodies of the Java file.
 */
class CleanupAction(target: Any?, kind: Int, payload: Any?) : DisposableEffectResult {

    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    @JvmField
    val payload: Any? = payload

    /** The scope argument is not stored; this form always builds kind 0. */
    constructor(
        @Suppress("UNUSED_PARAMETER") scope: DisposableEffectScope,
        context: Context,
        clockReceiver: ClockReceiver,
    ) : this(context, 0, clockReceiver)

    override fun dispose() {
        when (kind) {
            0 -> {
                // unregisterReceiver throws if the receiver is not registered. The throw is caught
                // so that a second dispose, or one with nothing registered, does not crash.
                try {
                    (target as Context).unregisterReceiver(payload as ClockReceiver)
                } catch (th: Throwable) {
                    P.f_2.t(th)
                }
            }
            1 -> (target as Lifecycle).removeObserver(payload as LifecycleCallback)
            // The animation that CaptureLambda kind 12 added to the infinite transition is taken
            // off again.
            2 -> (target as InfiniteTransition).removeAnimation(
                payload as InfiniteTransition.TransitionAnimationState<*, *>,
            )
            else -> throw IllegalStateException("library kind $kind")
        }
    }
}
