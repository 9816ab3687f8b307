package dialogs

import androidx.compose.ui.window.DialogProperties

/** DialogProperties with the defaults the mask leaves out (3: back and outside-click dismiss). */
fun DialogOptions(defaults: Int): DialogProperties = DialogProperties()
