package app.aerial

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** State factory under the name StateCollector uses. */
object AerialFlows {
    /** A snapshot state holding [initial] (mutableStateOf). */
    fun createState(initial: Any): MutableState<Any> = mutableStateOf(initial)

    /** Compose's updateChangedFlags (restart lambdas force bit 1 before re-running their call). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = runtime.ComposeHelpers.updateChangedFlags(flags)
}
