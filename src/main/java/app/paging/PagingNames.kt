package app.paging

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.PagerState

/** The callers' name of the real PagerState (LoopTaskCoroutine steps its page). */
typealias Policy = PagerState

/** The scroll block that moves [policy] to page [index] (PagerState.updateCurrentPage). */
fun PolicyStep(policy: PagerState, index: Int): suspend ScrollScope.() -> Unit = {
    with(policy) { updateCurrentPage(index) }
}
