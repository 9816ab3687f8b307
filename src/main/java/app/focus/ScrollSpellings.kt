@file:JvmName("ScrollSpellings")

package app.focus

import androidx.compose.foundation.ScrollState

/*
 * The app.focus callers' spellings of the real ScrollState members (IdleWaitCoroutine).
 */

/** The current scroll position (ScrollState.value). */
internal val ScrollState.anchor: Int
    get() = value

/** The end of the scroll range (ScrollState.maxValue). */
internal val ScrollState.depth: Int
    get() = maxValue

/** The position as the callers read it. */
internal fun Int.index(): Int = this
