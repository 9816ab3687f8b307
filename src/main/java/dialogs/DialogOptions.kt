package dialogs

import androidx.compose.ui.window.DialogProperties

/**
 * DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth) as its
 * $default form is called: the mask alone is left (R8 dropped the constant false of each parameter
 * the call names), and a set bit takes that parameter's default, true. The pairing dialogs' 3 is
 * DialogProperties(usePlatformDefaultWidth = false).
 */
fun DialogOptions(defaults: Int): DialogProperties =
    DialogProperties(defaults and 1 != 0, defaults and 2 != 0, defaults and 4 != 0)
