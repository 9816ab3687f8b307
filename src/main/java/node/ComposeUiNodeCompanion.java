/*
 * Wraps ComposeUiNode.Companion's layout-node constructor and four property setters as NodeFactory
 * and NodeSetter fields, filled once when the class initialises. Each setter is first widened by
 * setter() to a Function2 over Object, and the field's method reference forwards the node and
 * value to that function's invoke.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion: the layout-node constructor and property setters, under the names
 * these callers use.
 */
public final class ComposeUiNodeCompanion {
    /** Constructor */
    public static final NodeFactory Constructor = ComposeUiNode.Companion.getConstructor()::invoke;
    /** SetMeasurePolicy */
    public static final NodeSetter SetMeasurePolicy = setter(ComposeUiNode.Companion.getSetMeasurePolicy())::invoke;
    /** SetResolvedCompositionLocals */
    public static final NodeSetter SetResolvedCompositionLocals = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals())::invoke;
    /** SetCompositeKeyHash */
    public static final NodeSetter SetCompositeKeyHash = setter(ComposeUiNode.Companion.getSetCompositeKeyHash())::invoke;
    /** SetModifier */
    public static final NodeSetter SetModifier = setter(ComposeUiNode.Companion.getSetModifier())::invoke;

    private ComposeUiNodeCompanion() {
    }

    @SuppressWarnings("unchecked")
    private static Function2<Object, Object, Unit> setter(Function2<ComposeUiNode, ?, Unit> block) {
        // The cast goes through a wildcard Function2 because Java won't cast the typed setter
        // straight to Function2<Object, Object, Unit>. Erasure makes it unchecked, so a node or
        // value of the wrong type is not caught here.
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) block;
    }
}
