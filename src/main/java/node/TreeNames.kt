@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutNode

/* j1/ComposeHelpersKt.kt's names for the modifier-node tree (visitAncestors). */

typealias TreeNode = DelegatableNode

typealias DelegatingElement = androidx.compose.ui.node.DelegatingNode

internal object NodeUtils {
    /** The node's layout node (requireLayoutNode). */
    fun layoutNodeOf(node: DelegatableNode): androidx.compose.ui.node.LayoutNode = node.requireLayoutNode()

    fun coordinatesOf(node: DelegatableNode): LayoutCoordinates = node.requireLayoutCoordinates()

    /** The last node of the stack, removed; null when there is none. */
    fun popOrNull(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}
