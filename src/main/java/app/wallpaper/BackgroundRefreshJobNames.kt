@file:JvmName("BackgroundRefreshJobNames")

package app.wallpaper

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode

/*
 * The member spellings of BackgroundRefreshJob's library bodies (pointer, scrollTo, listen) for
 * the real Compose types.
 */

/** The node's pointer-input handler. */
internal val SuspendingPointerInputModifierNode.y: PointerInputEventHandler
    get() = pointerInputEventHandler

/** Runs the node's handler with the node as its PointerInputScope (the node is one). */
internal suspend fun SuspendingPointerInputModifierNode.invoke() {
    val scope = this as PointerInputScope
    with(pointerInputEventHandler) { scope.invoke() }
}

/** Puts [index] first in the list at the next layout pass (requestScrollToItem). */
internal fun LazyListState.i(index: Int) {
    requestScrollToItem(index)
}

/**
 * BackgroundRefreshJob.listen's handling of a gesture node's event channel. That body belongs to
 * the library's internal node, which runs its own; the app has no code for it and nothing calls
 * listen, so it does nothing.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun handleEvents(events: kotlinx.coroutines.channels.Channel<Any?>) {
}

/**
 * The phone page's job under the name it constructs (PhoneWebHandler, /api/weather/city): kind
 * 2 looks up the place [name] and makes it the weather place (WeatherRepository.choosePlace);
 * the answer is whether it was found. Java calls it as BackgroundRefreshJobNames.BackgroundRefreshJob.
 */
fun BackgroundRefreshJob(name: String, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Boolean = {
    when (kind) {
        2 -> app.refresh.WeatherRepository.choosePlace(name)
        else -> throw IllegalStateException("BackgroundRefreshJob kind $kind")
    }
}
