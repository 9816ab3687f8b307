@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package selection

import androidx.compose.runtime.CompositionLocal

/** The text selection registrar local (LocalSelectionRegistrar; BasicText checks it is absent). */
object Registry {
    val LOCAL: CompositionLocal<*> = androidx.compose.foundation.text.selection.LocalSelectionRegistrar
}
