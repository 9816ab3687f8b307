package scrollview

/** A node that can bring a child into view (Compose UI's BringIntoViewModifierNode). */
typealias IntoViewParent = androidx.compose.ui.relocation.BringIntoViewModifierNode
