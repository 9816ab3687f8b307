@file:JvmName("FocusSpellings2")

package app.focus

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/*
 * The app.focus callers' spellings of real Compose members (LoopTaskCoroutine).
 */

/** pagerState.scroll(requestId, task) */
internal suspend fun PagerState.runOn(requestId: MutatePriority, task: suspend ScrollScope.() -> Unit) =
    scroll(requestId, task)

/** requestFocus(FocusDirection) with the direction's number (1 Next ... 4 Right ... 8 Exit). */
internal fun FocusRequester.acquire(count: Int): Boolean = requestFocus(
    when (count) {
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        6 -> FocusDirection.Down
        7 -> FocusDirection.Enter
        else -> FocusDirection.Exit
    }
)
