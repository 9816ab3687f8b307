package f0

/**
 * R8 name of Compose's suspending pointer-input node (BackgroundRefreshJob.pointer runs its
 * handler on it): the real SuspendingPointerInputModifierNode.
 */
typealias D_2 = androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
