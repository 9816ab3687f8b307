package app.wallpaper

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * Small lambdas of SchedulePanels' device-settings panel (DeviceSettingsContent), kind picks the
 * body. Only the kinds the code builds are known.
 */

/** Kind 2: the exit button's click, which runs the panel's onBack. */
class ClickAction(@JvmField val action: Function0<*>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> action.invoke()
            else -> throw IllegalStateException("ClickAction kind $kind")
        }
    }
}

/**
 * Kind 0: the panel's opening effect, which moves the focus to the first row's toggle (the
 * requester the mode row's content holds). The continuation argument of the Java caller is not used.
 */
class FocusEffect(
    @JvmField val target: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> target.requestFocus()
            else -> throw IllegalStateException("FocusEffect kind $kind")
        }
    }
}
