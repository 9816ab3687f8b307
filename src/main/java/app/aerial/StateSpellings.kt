@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)
@file:JvmName("StateSpellings")

package app.aerial

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.monotonicFrameClock

/*
 * The Kotlin callers' names of the real Compose state types. The instances are the real ones;
 * each member hands on to the real member.
 */

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias CounterState = MutableIntState

/** intValue */
fun MutableIntState.value(): Int = intValue

/** intValue = value */
fun MutableIntState.set(value: Int) {
    intValue = value
}

/** The MonotonicFrameClock of a coroutine context. */
fun frameClockOf(context: kotlin.coroutines.CoroutineContext): androidx.compose.runtime.MonotonicFrameClock =
    context.monotonicFrameClock

/** withFrameNanos(onFrame) */
suspend fun androidx.compose.runtime.MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Any?): Any? = withFrameNanos(onFrame)
