@file:JvmName("KeyEvents")

package runtime

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** Compose's KeyEvent.type as its int value: KeyDown 2, KeyUp 1, Unknown 0. */
fun keyType(event: android.view.KeyEvent): Int =
    when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }
