// Static facade of kotlinx.coroutines.flow functions (FlowKt, StateFlowKt) that R8 merged, under
// the name these callers import. The collect action is a suspend lambda written as a class, so it
// is taken as a plain Function2 and handed on as the suspend function type it is at run time.
@file:Suppress("UNCHECKED_CAST")

package app.flow

import kotlinx.coroutines.flow.Flow

object AerialMerger {
    /** flow.collect(action). */
    @JvmStatic
    suspend fun collect(flow: Flow<*>, action: Function2<*, *, *>) {
        val block = action as suspend (Any?) -> Unit
        flow.collect { block(it) }
    }

    @JvmStatic
    fun MutableStateFlow(value: Any?): MutableStateFlowImpl<Any?> = MutableStateFlowImpl(value)
}
