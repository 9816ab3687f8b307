/*
 * Drives one float-valued AerialAnimator as a two-argument suspend lambda chosen by kind. Kinds 0
 * and 1 tween to five times distance, positive for kind 0 and negative for kind 1, then spring
 * back to 0. label records which of the two animations is pending. Any other kind snaps the
 * animator to its current value minus distance in one step, with no animation.
 */
package app.wallpaper

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.wallpaper.WallpaperSuspendLambda as SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.wallpaper.calls.AerialAnimator
import ui.Palette
import spec.AnimationSpecs2

internal class ShakeAnimationCoroutine2(
    private val animator: AerialAnimator,
    private val distance: Float,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Kinds 0 and 1 use 0 for start, 1 for after the tween and 2 for after the spring; other kinds
     * use only 0 and 1.
     */
    private var label = 0

    /**
     * Starts a fresh copy at label 0, where the result argument is not read.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p2, p1) as ShakeAnimationCoroutine2).invokeSuspend(
            Unit
        )

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        return ShakeAnimationCoroutine2(
            animator,
            distance,
            completion as Continuation<Any?>,
            kind
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0, 1 -> {
                when (label) {
                    0 -> {
                        // For distance = 2, kind 0 targets 10 and kind 1 targets -10.
                        val value = if (kind == 0) 5.0f * distance else distance * -5.0f
                        val aerialFollower = animator
                        val tween = AnimationSpecs2.tween(
                            90,
                            2,
                            Palette.accent
                        )
                        // Set before the tween so a resume reaches the result check and then the
                        // spring.
                        this.label = 1
                        if (AerialAnimator.animateTo(
                                aerialFollower,
                                value,
                                tween,
                                null,
                                this,
                                12
                            ) == COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    // A failed tween rethrows here and skips the spring-back; success falls
                    // through.
                    1 -> result.getOrThrow()
                    2 -> return Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val aerialReleaser2 = animator
                // The same spring call as the two-axis shake, but with 420 in place of 520 as its
                // second argument.
                val buildAerialSpec4 = AnimationSpecs2.spring(
                    0.65f,
                    420.0f,
                    null,
                    4
                )
                // Set before the spring so its resume ends at the branch returning Unit.
                this.label = 2
                if (AerialAnimator.animateTo(
                        aerialReleaser2,
                        0.0f,
                        buildAerialSpec4,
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
                        val animatable = animator
                        this.label = 1
                        // The current value is read and cast to Number at call time; for value 30
                        // and distance 4 the animator snaps to 26.
                        if (animatable.snapTo(
                                this,
                                (animatable.value as Number).toFloat() - distance
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    }

                    // Resumed after the snap; nothing is left to do.
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
