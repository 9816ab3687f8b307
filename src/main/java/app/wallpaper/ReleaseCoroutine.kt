/*
 * A two-argument suspend lambda that waits for one frame and then calls AerialReceiver.release
 * with the captured handle. create gives the new instance the scope passed as its value, and
 * invoke starts that instance at label 0. If the frame wait suspends, the resume enters at label
 * 1, skips the wait, and goes on to the release. kind is copied by create but does not change the
 * steps taken.
 */
package app.wallpaper

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.wallpaper.WallpaperSuspendLambda as SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ReleaseCoroutine(
    private val handle: AerialReceiver,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Scope supplied through create's value argument; it may be null.
     */
    private var scope: CoroutineScope? = null
    /**
     * 0 means the frame wait has not started; 1 means it has been requested.
     */
    private var label = 0

    /**
     * Runs a fresh copy so each invocation waits and releases on its own.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p2, p1) as ReleaseCoroutine).invokeSuspend(
            Result.success(Unit)
        )

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        val coroutineScope =
            ReleaseCoroutine(handle, completion as Continuation<Any?>, kind)
        coroutineScope.scope = value as CoroutineScope?
        return coroutineScope
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The delivered value; a failure is thrown here.
        val result = outcome.getOrThrow()
        // both kinds wait for one frame, then release the handle
        when (this.label) {
            0 -> {
                // Callback object passed to awaitFrame along with this continuation.
                val onFrame = FrameCallback(19)
                // Set before awaiting, so a resume after suspension goes to the empty branch and
                // does not request a second frame.
                this.label = 1
                // The frame clock is looked up from this coroutine's own context.
                if (FrameClocks.frameClock(context).awaitFrame(
                        onFrame,
                        this
                    ) === COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
            }

            // Resumed after the frame; falls through to the release.
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            AerialReceiver.release(handle)
        } catch (th: Throwable) {
            Result.failure<Unit>(th)
        }
        return Unit
    }
}
