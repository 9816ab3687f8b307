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
    fun layoutNodeOf(node: DelegatableNode): LayoutRef? = LayoutRef(node.requireLayoutNode())

    fun coordinatesOf(node: DelegatableNode): LayoutCoordinates = node.requireLayoutCoordinates()

    /** The last node of the stack, removed; null when there is none. */
    fun popOrNull(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}

/**
 * A layout node as visitAncestors walks it (LayoutNode is internal to Compose UI; callers outside
 * this file see it through this holder): its modifier chain and its parent.
 */
class LayoutRef internal constructor(internal val layoutNode: androidx.compose.ui.node.LayoutNode) {
    val nodes: ChainRef get() = ChainRef(layoutNode.nodes)

    fun parentNode(): LayoutRef? = layoutNode.parent?.let { LayoutRef(it) }
}

/** A layout node's modifier-node chain: its first (head) and last (tail) node. */
class ChainRef internal constructor(internal val chain: androidx.compose.ui.node.NodeChain) {
    val head: Modifier.Node get() = chain.head
    val tail: Modifier.Node get() = chain.tail
}
