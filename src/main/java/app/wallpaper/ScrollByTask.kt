package app.wallpaper

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * FocusScrollEffect's scroll job: scrolls [state] by [by] pixels (negative scrolls back), so the
 * focused item comes fully into view: the first commit's FloatAnimContinuation kind 1 (the same
 * captures), a user-input scroll on spring(1, 280).
 */
class ScrollByTask(
    private val state: ScrollState,
    private val by: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FloatAnimContinuation(by, state, 1).invoke(scope)
    }
}
