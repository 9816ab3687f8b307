/*
 * Wraps a state built from the initial value and exposes it as ValueHolder.value. collect walks
 * the items, then always clears isInitial in its finally block. It then hands the collector the
 * state value and whether the coroutine is still active.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.flow2

import app.aerial.AerialFlows
import app.aerial.ValueHolder
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class StateCollector(
    private val items: List<Any?>,
    initial: Any,
    private val settings: Settings,
    transform: Transform,
    private val collector: (DisplayUtils) -> Unit,
    fontLoader: FontLoaderAdapter,
) : ValueHolder {
    private val state = AerialFlows.createState(initial)
    private var isInitial = true

    override val value: Any?
        get() = state.value

    suspend fun collect() {
        try {
            // The items are only walked; none of them produces a new value here.
            for (index in 0 until items.size) {
                items[index]
            }
        } finally {
            // This runs in finally, so the flag is false when collect ends because the coroutine
            // was cancelled.
            val stillActive = coroutineContext.isActive
            isInitial = false
            collector(DisplayUtils(state.value, stillActive))
        }
    }
}
