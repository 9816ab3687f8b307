@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package fonts

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.ui.text.TextLayoutResult

/** Text-layout callbacks. 1: a text with links hands each new layout to its link scope (if any). */
internal class LayoutCallback(val kind: Int, val scope: TextLinkScope?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        if (kind != 1) throw IllegalStateException("LayoutCallback kind $kind")
        scope?.textLayoutResult = result as TextLayoutResult
        return Unit
    }
}
