// Static facade of kotlinx.coroutines.flow functions (FlowKt, StateFlowKt) that R8 merged, under
// the name these callers import. The collect action is a suspend lambda written as a class, so it
// is taken as a plain Function2 and handed on as the suspend function type it is at run time.
@file:Suppress("UNCHECKED_CAST")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

object AerialMerger {
    /**
     * flow.collectLatest(action): a static call with a suspend-lambda action is FlowKt's
     * collectLatest (collect takes a FlowCollector), and its one caller's action (keepRendering,
     * a loop while the value holds) needs a new value to cancel the running one.
     */
    @JvmStatic
    suspend fun collect(flow: Flow<*>, action: Function2<*, *, *>) {
        val block = action as suspend (Any?) -> Unit
        flow.collectLatest { block(it) }
    }

    @JvmStatic
    fun MutableStateFlow(value: Any?): MutableStateFlowImpl<Any?> = MutableStateFlowImpl(value)
}
