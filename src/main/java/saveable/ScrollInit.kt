/*
 * Only kind 29 is handled, giving a new ScrollState at offset 0; any other kind throws.
 */
package saveable

import androidx.compose.foundation.ScrollState

/** Saveable initialisers. 29: rememberScrollState's initial ScrollState at 0. */
class ScrollInit(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind != 29) throw IllegalStateException("ScrollInit kind $kind")
        return ScrollState(0)
    }
}
