/*
 * Fetches one video frame through VideoWallpaperHelper.fetchFrame as a two-argument suspend lambda
 * whose behaviour is picked by kind. invoke builds a fresh instance through create and starts it
 * at label 0. label records which suspending call is pending, so a resume lands on the matching
 * branch. Kind 0 passes true to fetchFrame and makes its value the lambda's result. Every other
 * kind passes false, and on a non-null pair hands its bitmap and long to
 * WallpaperController.commitFilmStatic, then finishes with Unit.
 */
package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.wallpaper.WallpaperSuspendLambda as SuspendLambda
import kotlinx.coroutines.CoroutineScope

class BitmapLoadCoroutine2(
    private val path: String,
    private val timeMs: Long,
    private val appContext: Context,
    private val primary: MutableState<Pair<*, *>?>,
    private val secondary: MutableState<Bitmap?>,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 means not started, 1 means waiting on fetchFrame, and 2 (only for kinds
     * other than 0) means waiting on commitFilmStatic.
     */
    private var label = 0

    /**
     * Each call runs a new copy, so repeated invocations never share a label; the scope argument
     * reaches create but is not kept.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p2, p1) as BitmapLoadCoroutine2).invokeSuspend(
            Result.success(Unit)
        )

    /**
     * Copies every captured value onto the new instance with the given completion; the value
     * argument is ignored.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        return BitmapLoadCoroutine2(
            path,
            timeMs,
            appContext,
            primary,
            secondary,
            completion as Continuation<Any?>,
            kind
        )
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The delivered value; a failure is thrown here.
        val result = outcome.getOrThrow()
        when (kind) {
            0 -> {
                return when (label) {
                    0 -> {
                        label = 1
                        // label is set to 1 before the call, so a later resume returns the
                        // delivered value through the branch below; a COROUTINE_SUSPENDED return
                        // passes straight through to the caller.
                        VideoWallpaperHelper.fetchFrame(
                            appContext,
                            primary,
                            secondary,
                            path,
                            timeMs,
                            true,
                            this
                        )
                    }

                    1 -> result

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                val frameCtrl: Any?
                when (label) {
                    0 -> {
                        label = 1
                        frameCtrl = VideoWallpaperHelper.fetchFrame(
                            appContext,
                            primary,
                            secondary,
                            path,
                            timeMs,
                            false,
                            this
                        )
                        if (frameCtrl === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    // On resume the delivered value replaces the direct return of fetchFrame and
                    // takes the same path below.
                    1 -> frameCtrl = result

                    2 -> return Unit

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result skips the commit; a non-null one must be a Pair of a Bitmap and a
                // Number, or the casts throw ClassCastException.
                val i = frameCtrl as Pair<*, *>?
                if (i != null) {
                    val firstBitmap = i.first as Bitmap
                    // For Pair(bitmap, 1500) the call becomes commitFilmStatic(bitmap, path,
                    // 1500L, this).
                    val firstStaticSnapState = (i.second as Number).toLong()
                    // Set before committing, so a resume after commitFilmStatic suspends ends at
                    // the branch that returns Unit.
                    label = 2
                    if (WallpaperController.commitFilmStatic(
                            firstBitmap,
                            path,
                            firstStaticSnapState,
                            this
                        ) === COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
