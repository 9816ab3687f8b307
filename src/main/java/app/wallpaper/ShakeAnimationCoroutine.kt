/*
 * Runs one of two short motions as a two-argument suspend lambda, selected by kind. Kind 0 casts
 * target to AerialAnimator, tweens it to an offset of 14 scaled by scaleX and scaleY, then springs
 * it back to a zero offset; label tracks which of the two animations is pending. Every other kind
 * casts target to ScrollTarget and scrolls its scroll state once by (scaleX, scaleY). The target's
 * type is checked only by these casts, so a kind that does not match the target throws
 * ClassCastException on the first run.
 */
package app.wallpaper

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.wallpaper.WallpaperSuspendLambda as SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.wallpaper.calls.AerialAnimator
import ui.Palette
import spec.AnimationSpecs2
import androidx.compose.ui.geometry.Offset as Size

internal class ShakeAnimationCoroutine(
    private val target: Any,
    private val scaleX: Float,
    private val scaleY: Float,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Kind 0 uses 0 for start, 1 for after the tween and 2 for after the spring-back; other kinds
     * use only 0 and 1.
     */
    private var label = 0

    /**
     * Starts the new copy at label 0, where no branch reads the result argument.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p2, p1) as ShakeAnimationCoroutine).invokeSuspend(
            Unit
        )

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        return ShakeAnimationCoroutine(
            target,
            scaleX,
            scaleY,
            completion as Continuation<Any?>,
            kind
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        val aerialFollower = target as AerialAnimator
                        // x and y float bits packed into one long
                        val zero = Size(
                            ((14.0f * scaleX).toRawBits().toLong() shl 32) or
                                    ((14.0f * scaleY).toRawBits().toLong() and 4294967295L)
                        )
                        val tween = AnimationSpecs2.tween(
                            90,
                            2,
                            Palette.accent
                        )
                        // Set before the tween so a resume continues at the result check and then
                        // the spring-back.
                        this.label = 1
                        if (AerialAnimator.animateTo(
                                aerialFollower,
                                zero,
                                tween,
                                null,
                                this,
                                12
                            ) == COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    // A successful resume after the first animation falls through to the spring-back below.
                    1 -> {
                        // A failed tween rethrows here, so the spring-back never runs.
                        result.getOrThrow()
                    }

                    // Resumed after the spring-back; both animations are done.
                    2 -> return Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val aerialReleaser2 = target as AerialAnimator
                // All-zero bits pack 0f for both x and y.
                val zero2 = Size(0L)
                val buildAerialSpec2 = AnimationSpecs2.spring(
                    0.65f,
                    520.0f,
                    null,
                    4
                )
                // Set before the spring so its resume ends at the branch that returns Unit.
                this.label = 2
                if (AerialAnimator.animateTo(
                        aerialReleaser2,
                        zero2,
                        buildAerialSpec2,
                        null,
                        this,
                        12
                    ) == COROUTINE_SUSPENDED
                ) return COROUTINE_SUSPENDED
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        val unisonSync = (target as ScrollTarget).scrollState
                        // x and y float bits packed into one long
                        val zero3 = (scaleX.toRawBits().toLong() shl 32) or
                                (scaleY.toRawBits().toLong() and 4294967295L)
                        // Set before scrolling so a resume ends at the empty branch.
                        this.label = 1
                        if (ScrollRunner.scrollBy(
                                unisonSync,
                                zero3,
                                this
                            ) == COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    // Resumed after the scroll; the result is not inspected.
                    1 -> {
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
