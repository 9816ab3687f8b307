@file:Suppress("UNCHECKED_CAST")

package o

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * R8's merged class of Compose foundation's drag helpers as HomeScreenKt (Java) calls them: b =
 * rememberDraggableState(onDelta), a = Modifier.draggable on the vertical axis with its
 * onDragStopped (the shelf drags up and down).
 */
object E_2 {
    @JvmStatic
    fun b(onDelta: (Float) -> Unit, composer: Composer): DraggableState {
        var state: DraggableState? = null
        val content: @Composable () -> Unit = { state = rememberDraggableState(onDelta) }
        (content as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }

    @JvmStatic
    fun a(modifier: Modifier, state: DraggableState, enabled: Boolean, onDragStopped: Function3<*, *, *, *>): Modifier =
        modifier.draggable(
            state,
            Orientation.Vertical,
            enabled = enabled,
            onDragStopped = onDragStopped as suspend CoroutineScope.(Float) -> Unit,
        )
}
