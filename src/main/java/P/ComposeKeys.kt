@file:JvmName("ComposeKeys")

package P

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/**
 * KeyEvent.type of the Compose key event wrapping this Android event, as the KeyEventType's int
 * value: 2 = KeyDown, 1 = KeyUp, 0 = Unknown (the real getter is mangled, so Java comes here).
 */
fun keyType(event: android.view.KeyEvent): Int =
    when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }

/** The Compose KeyEvent wrapping this Android event, boxed (Java cannot build the value class). */
fun wrap(event: android.view.KeyEvent): Any = KeyEvent(event)
