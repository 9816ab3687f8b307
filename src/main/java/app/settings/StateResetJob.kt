/*
 * Moves focus to the requester that matches a settings category once a frame has passed, and any
 * other category goes to the fallback requester.
 */
package app.settings

import app.home.SettingsCategory
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class StateResetJob(
    private val enabled: Boolean,
    private val target: SettingsCategory,
    private val personalizeState: FocusRequester,
    private val networkState: FocusRequester,
    private val bluetoothState: FocusRequester,
    private val settingsState: FocusRequester,
    private val fallbackState: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    /**
     * When disabled it does nothing; otherwise it suspends for exactly one frame and then makes a
     * single focus request.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) return
        // Wait for the next frame so the focus targets are attached.
        withFrameNanos { }
        // Anything thrown by requestFocus is caught and dropped, so the job ends quietly with
        // focus unchanged.
        try {
            when (target) {
                SettingsCategory.Personalize -> personalizeState.requestFocus()
                SettingsCategory.Network -> networkState.requestFocus()
                SettingsCategory.Bluetooth -> bluetoothState.requestFocus()
                SettingsCategory.Settings -> settingsState.requestFocus()
                else -> fallbackState.requestFocus()
            }
        } catch (_: Throwable) {
        }
    }
}
