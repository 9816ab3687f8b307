package actions

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.aerial.CaptureLambda
import app.home.AppsViewModel

/**
 * The home screen's pointer input, under HomeScreenKt's name: the same handler as
 * app.settings.PointerInputHandler (same captures: the view model, the latest moving-app key and
 * kind 1), whose kinds other than 0 detect taps and hand each to CaptureLambda kind 7 (a tap
 * while an app key is set clears the view model's selection). That Java file stays pending with
 * its gesture helpers, so the tap branch is built here.
 */
class HomePointerHandler(
    @JvmField val vm: AppsViewModel,
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val onTap = CaptureLambda(vm, 7, state)
        detectTapGestures(onTap = { onTap.a(it) })
    }
}
