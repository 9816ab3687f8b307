/*
 * Packs six different two-argument suspend bodies into one SuspendLambda, with kind picking the
 * body. create builds a fresh instance of the same kind for every call, invoke runs it from the
 * start, and invokeSuspend is entered again on resume with remaining as the step to continue from.
 * Kind 0 reports whether a number is positive, and kind 1 polls every 50 ms while
 * VideoWallpaperHelper.paused is set. Kind 2 publishes a captured percentage as download progress,
 * kinds 3 and 4 await WallpaperController.refreshDaily, and kind 5 waits thirty minutes and then
 * calls maybeRefresh(false).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import app.wallpaper.VideoWallpaperHelper
import app.wallpaper2.WallpaperController
import updates.DownloadingState
import status.UsageDrawing
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PeriodicTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Fixed at construction, kind selects both the branch in invokeSuspend and what create copies
     * into the new instance.
     */
    @JvmField
    val kind: Int

    // Captured value for kinds 0 and 2, resume step for the others
    @JvmField
    var remaining = 0

    /**
     * Only this constructor produces kind 2, and the percentage it stores in remaining is carried
     * into every instance create makes.
     */
    constructor(remaining: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 2
        this.remaining = remaining
    }

    /**
     * Instances built here start with remaining at 0, which is the first step for the suspending
     * kinds.
     */
    constructor(arity: Int, completion: Continuation<Any?>?, kind: Int) : super(arity, completion) {
        this.kind = kind
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> {
                val task = PeriodicTask(2, continuation, 0)
                // Kind 0 stores the invoked number so that invokeSuspend can test it.
                task.remaining = (value as Number).toInt()
                task
            }
            1 -> PeriodicTask(2, continuation, 1)
            // The argument is ignored here, and the progress value comes from the percentage
            // captured at construction.
            2 -> PeriodicTask(remaining, continuation)
            3 -> PeriodicTask(2, continuation, 3)
            4 -> PeriodicTask(2, continuation, 4)
            else -> PeriodicTask(2, continuation, 5)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<*>
        return when (kind) {
            // Kind 0 never suspends, so the Boolean result is returned directly.
            0 -> (create((value as Number).toInt(), continuation) as PeriodicTask).invokeSuspend(Result.success(Unit))
            2 -> {
                (create(value, continuation) as PeriodicTask).invokeSuspend(Result.success(Unit))
                // Kind 2 always reports Unit, whatever invokeSuspend returned.
                Unit
            }
            else -> (create(value, continuation) as PeriodicTask).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.getOrThrow()
                // For example, 5 gives true, while 0 or -3 give false.
                return remaining > 0
            }
            1 -> {
                // Steps 0 and 1 both re-enter the loop, because paused is checked again after
                // every delay.
                if (remaining != 0 && remaining != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                while (VideoWallpaperHelper.paused) {
                    // The step is recorded before the delay so that a resume takes the loop path
                    // instead of failing the step check.
                    remaining = 1
                    if (suspend { delay(50L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                result.getOrThrow()
                // Dividing by a Float gives a fraction, so 45 becomes 0.45f.
                val progress = remaining / 100.0f
                UsageDrawing.setFill(DownloadingState(progress))
                return Unit
            }
            3 -> {
                when (remaining) {
                    0 -> {
                        result.getOrThrow()
                        // The step is set before the call, so a resume lands in branch 1 and does
                        // not call refreshDaily a second time.
                        remaining = 1
                        if (suspend { WallpaperController.refreshDaily() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On resume, getOrThrow rethrows any failure from refreshDaily.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                when (remaining) {
                    0 -> {
                        result.getOrThrow()
                        remaining = 1
                        // Works the same way as kind 3, with the step set before refreshDaily so a
                        // resume skips it.
                        if (suspend { WallpaperController.refreshDaily() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (remaining) {
                    0 -> {
                        result.getOrThrow()
                        remaining = 1
                        // 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes.
                        if (suspend { delay(30L * 60L * 1000L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached both when the delay completes at once and when it resumes later, so the
                // refresh runs exactly once per run.
                WallpaperController.maybeRefresh(false)
                return Unit
            }
        }
    }
}
