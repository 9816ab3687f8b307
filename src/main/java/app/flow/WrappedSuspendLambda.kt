/*
 * A suspend lambda of shape (collector, value) -> Unit that applies body to each value and emits
 * the result to the collector, acting as a mapping step inside a flow. invoke creates a fresh
 * instance for each call holding that collector and value. invokeSuspend then advances through
 * label, so a suspension inside body or inside emit resumes at the right step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class WrappedSuspendLambda(
    @JvmField val body: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Any?, Continuation<Unit>?, Any?> {

    @JvmField
    var collector: FlowCollector<Any?>? = null

    @JvmField
    var value: Any? = null

    @JvmField
    var label = 0

    override fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?,
        completion: Continuation<Unit>?
    ): Any? {
        // Each call gets its own instance, so collector, value and label are never shared between
        // calls.
        val lambda = WrappedSuspendLambda(body, completion as Continuation<Any?>?)
        lambda.collector = collector
        lambda.value = value
        return lambda.invokeSuspend(Result.success(Unit))
    }

    // Step 0 runs the body on the value, step 1 resumes with its result, step 2 after the emit
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val target: FlowCollector<Any?>?
        val item: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                target = collector
                label = 1
                // The label is set to 1 before body runs, so if body suspends, the resume enters
                // branch 1 with body's result in result.
                item = body.invoke(value, this)
                if (item === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                target = collector
                item = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The collector field is cleared while target still holds it. With label 2, any resume
        // after the emit just returns Unit.
        collector = null
        label = 2
        if (suspend { target!!.emit(item) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
