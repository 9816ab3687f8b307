@file:JvmName("ScrollSpellings")

package app.wallpaper

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/*
 * Member spellings of this package's Kotlin callers (FloatAnimContinuation,
 * BitmapLoadContinuation) for the real Compose types; each hands on to the real member.
 */

/** requestFocus() */
internal fun FocusRequester.Companion.resume(receiver: FocusRequester): Boolean = receiver.requestFocus()

/** scroll(priority) { block(this) } */
internal suspend fun ScrollState.mutate(priority: MutatePriority, block: FloatAnimContinuation) {
    scroll(priority) { block(this) }
}

/** The scroll position, as a state. */
internal val ScrollState.position: IntState
    get() = object : IntState {
        override val intValue: Int get() = this@position.value
    }

/** withFrameNanos(onFrame) */
internal suspend fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Any?): Any? = withFrameNanos(onFrame)

/** The packed bits of the offset. */
internal val androidx.compose.ui.geometry.Offset.bits: Long get() = packedValue

/** SemanticsActions.ScrollByOffset */
internal val androidx.compose.ui.semantics.SemanticsActions.offsetAction
    get() = androidx.compose.ui.semantics.SemanticsActions.ScrollByOffset

/** SemanticsProperties.VerticalScrollAxisRange */
internal val androidx.compose.ui.semantics.SemanticsProperties.range
    get() = androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange

/** The configuration's key/value entries, read with lookup. */
internal val androidx.compose.ui.semantics.SemanticsConfiguration.values: androidx.compose.ui.semantics.SemanticsConfiguration
    get() = this

/** getOrElseNullable(key) { null } */
internal fun <T> androidx.compose.ui.semantics.SemanticsConfiguration.lookup(key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>): T? =
    getOrElseNullable(key) { null }

/** get(key): throws when the key is absent. */
internal fun <T> androidx.compose.ui.semantics.SemanticsConfiguration.getOrFail(key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>): T =
    this[key]

/** readFrame(url, posMs, width, height, closest) */
internal suspend fun BitmapLoader.decodeFrame(url: String, posMs: Long, width: Int, height: Int, closest: Boolean): android.graphics.Bitmap? =
    readFrame(url, posMs, width, height, closest)
