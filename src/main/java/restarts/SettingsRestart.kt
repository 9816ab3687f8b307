package restarts

import androidx.compose.runtime.Composer
import app.aerial.ComposeHelpers.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/** The restart block of j1.PairingSection: runs it again with its saved arguments. */
fun SettingsRestart(
    leftTarget: FocusRequester, firstFocusRequester: FocusRequester, lastFocusRequester: FocusRequester,
    onBoundaryFocus: (Any?) -> Any?, onBoundaryKey: (Any?, Any?) -> Any?, modifier: Modifier, changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    j1.PairingSection(leftTarget, firstFocusRequester, lastFocusRequester, onBoundaryFocus, onBoundaryKey, modifier,
        composer, updateChangedFlags(changed or 1))
}
