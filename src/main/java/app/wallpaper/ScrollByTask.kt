package app.wallpaper

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

/**
 * FocusScrollEffect's scroll job: animates [state] by [by] pixels (negative scrolls back), so the
 * focused item comes fully into view.
 */
class ScrollByTask(
    private val state: ScrollableState,
    private val by: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollBy(by)
    }
}
