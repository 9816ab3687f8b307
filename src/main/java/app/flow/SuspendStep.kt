/*
 * A FlowCollector whose fields are read differently depending on kind. Kind 0 drops leading values
 * while the FetchDailyPhotos predicate holds, then forwards everything to next. Kind 1 emits each
 * value inside a fixed CoroutineContext through withContextUndispatched, and other kinds write a
 * computed boolean into a MutableFlag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import animation.AerialAnimationState
import app.aerial.AerialFlag
import app.aerial.FetchDailyPhotos
import app.aerial.MutableFlag
import app.aerial.SuspendTask
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.BooleanRef

class SuspendStep(
    @JvmField val state: Any?,
    @JvmField val next: Any?,
    @JvmField val action: Any?,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    /**
     * The context's thread context elements are captured once here, so every emit reuses them, and
     * SuspendTask wraps f as the block that runs the emit.
     */
    constructor(
        f: FlowCollector<Any?>,
        context: CoroutineContext
    ) : this(
        context,
        threadContextElements(context),
        SuspendTask(f, null, 1),
        1
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Skips values while the predicate holds, then forwards everything
                val triggered = state as BooleanRef
                // Once triggered is true the predicate is never consulted again, so a later value
                // that matches it still passes through.
                if (!triggered.element) {
                    val pred = action as FetchDailyPhotos
                    if (pred(value)) {
                        return
                    }
                    triggered.element = true
                }
                (next as FlowCollector<Any?>).emit(value)
            }
            1 -> {
                val ctx = state as CoroutineContext
                // The non-null assertion on next throws if this kind was built without thread
                // context elements.
                withContextUndispatched(ctx, value, next!!, action as SuspendTask)
            }
            else -> {
                val b = value as Boolean
                val lambda = next as AerialAnimationState
                val animator = action as AerialFlag
                (state as MutableFlag).setValue(
                    if (b) {
                        animator.getValue().invoke(
                            lambda.currentState(),
                            lambda.targetState
                        ) as Boolean
                    } else {
                        // A false value clears the flag without invoking the animator lambda.
                        false
                    }
                )
            }
        }
    }
}
