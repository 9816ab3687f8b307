@file:JvmName("ReleaseNames")
@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The names ReleaseCoroutine (and this package's other decompiled coroutine classes) use for
 * the frame clock and the focus requester, each handing on to the real Compose member.
 */

/**
 * The receiver ReleaseCoroutine holds: the real FocusRequester, as app.aerial names it for
 * BitmapLoadContinuation, which runs the same wait-a-frame-then-request-focus step.
 */
typealias AerialReceiver = FocusRequester

/**
 * requestFocus() (BitmapLoadContinuation's twin step calls it resume); it throws while the
 * requester is not attached, which the caller catches.
 */
internal fun FocusRequester.Companion.release(receiver: FocusRequester): Boolean = receiver.requestFocus()

/** The frame callback under this package's callers' name (app.animation.FrameCallback). */
internal fun FrameCallback(kind: Int): (Long) -> Unit = app.animation.FrameCallback(kind)

/** The frame clock of a coroutine context. */
internal object FrameClocks {
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

/** withFrameNanos(onFrame) with the caller's continuation (COROUTINE_SUSPENDED or the result). */
internal fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Any?, continuation: Continuation<*>): Any? {
    val clock = this
    return (suspend { clock.withFrameNanos(onFrame) })
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
