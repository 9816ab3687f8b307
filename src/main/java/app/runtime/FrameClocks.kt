@file:JvmName("FrameClocks")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package app.runtime

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

/*
 * The Kotlin callers' names for the frame clock of a coroutine context and withFrameNanos.
 */

/** monotonicFrameClock */
fun CoroutineContext.dispatcherOf(): MonotonicFrameClock = monotonicFrameClock

/** withFrameNanos(onFrame) */
suspend fun MonotonicFrameClock.awaitDelay(onFrame: (Long) -> Any?): Any? = withFrameNanos(onFrame)
