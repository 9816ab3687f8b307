/*
 * Republishes ComposeNodeConstants' constructor and four setters as NodeOps properties, each read
 * once when NodeOps is first initialised.
 */
package node

/** ComposeUiNode's constructor and setters (node.ComposeNodeConstants) under j1/ComposeHelpersKt.kt's names. */
object NodeOps {
    val constructor: NodeConstructor = ComposeNodeConstants.constructor
    val setMeasurePolicy: NodeSetter = ComposeNodeConstants.setMeasurePolicy
    /**
     * The composition-locals setter goes by setLocalMap here.
     */
    val setLocalMap: NodeSetter = ComposeNodeConstants.setLocals
    val setCompositeKeyHash: NodeSetter = ComposeNodeConstants.setCompositeKeyHash
    val setModifier: NodeSetter = ComposeNodeConstants.setModifier
}
