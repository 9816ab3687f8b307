package x

import kotlinx.coroutines.flow.SharedFlow

/**
 * R8 name of a Compose library object whose shared flow (a.a) BackgroundRefreshJob.stream
 * collects for ever, handing each value to handle with one marker. It is internal to the
 * library: nothing in the app makes one, so only the members the app's code uses are declared.
 */
interface j_2 {
    val a: Source

    fun handle(marker: i.A_2, value: Any?)

    /** The holder of the flow. */
    interface Source {
        val a: SharedFlow<Any?>
    }
}
