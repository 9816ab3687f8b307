package app.aerial

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambdas under the callers' name, one per [kind].
 * Kind 1: hands each value to the FlowCollector [target] (the emit step SuspendStep kind 1 runs
 * in the collector's own context).
 */
class SuspendTask(
    private val target: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        1 -> (target as FlowCollector<Any?>).emit(value)
        else -> throw IllegalStateException("SuspendTask kind $kind")
    }
}
