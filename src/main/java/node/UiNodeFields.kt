/*
 * Holds ComposeUiNode's constructor and four setters as Kotlin function values, with
 * invisible-reference checks suppressed for the whole file.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package node

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion's node factory and setters under the names ComposeLambda reads. */
object UiNodeFields {
    val constructor: () -> Any = ComposeUiNode.Constructor
    /**
     * The star-projected types mean a caller must cast a setter before invoking it with a node and
     * a value.
     */
    val setMeasurePolicy: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy
    val setLocals: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    val setKeyHash: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash
    val setModifier: Function2<*, *, Unit> = ComposeUiNode.SetModifier
}
