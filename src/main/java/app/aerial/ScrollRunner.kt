package app.aerial

import androidx.compose.ui.semantics.SemanticsNode

/** Scrolls the scrollable [owner] through its semantics (FloatAnimContinuation case 2). */
class ScrollRunner(@JvmField val owner: SemanticsNode)
