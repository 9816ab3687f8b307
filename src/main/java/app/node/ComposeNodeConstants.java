/*
 * Exposes Compose's layout-node constructor and four property setters as static fields typed by
 * this package's interfaces. Each field is a method reference to the companion's function, so
 * invoking the field calls it. Before each setter is referenced, setter widens its types to Object
 * so it fits NodeSetter.
 */
package app.node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion: the layout-node constructor and property setters, under the names
 * these callers use.
 */
public final class ComposeNodeConstants {
    /** Constructor */
    public static final ComposeNodeFactory2 constructor = ComposeUiNode.Companion.getConstructor()::invoke;
    /** SetMeasurePolicy */
    public static final NodeSetter setMeasurePolicy = setter(ComposeUiNode.Companion.getSetMeasurePolicy())::invoke;
    /** SetResolvedCompositionLocals */
    public static final NodeSetter setLocals = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals())::invoke;
    /** SetCompositeKeyHash */
    public static final NodeSetter setCompositeKeyHash = setter(ComposeUiNode.Companion.getSetCompositeKeyHash())::invoke;
    /** SetModifier */
    public static final NodeSetter setModifier = setter(ComposeUiNode.Companion.getSetModifier())::invoke;

    private ComposeNodeConstants() {
    }

    /**
     * Java will not cast directly between Function2 types with different type arguments, so the
     * cast goes through wildcards. It is unchecked: the node and value passed later must still be
     * the types the Compose setter expects.
     */
    @SuppressWarnings("unchecked")
    private static Function2<Object, Object, Unit> setter(Function2<ComposeUiNode, ?, Unit> block) {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) block;
    }
}
