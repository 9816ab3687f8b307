/*
 * Publishes the Compose UI node constructor and its setters for measure policy, resolved
 * composition locals, composite key hash and modifier as static fields, several names per
 * operation. Each field is a method reference bound to the function that a ComposeUiNode.Companion
 * getter returns; Java evaluates that getter once, at class initialisation. Setters first pass
 * through setter(), which widens their types so they fit an untyped two-argument interface;
 * nothing is checked then, so argument types are not verified until the setter runs.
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
public final class ComposeNodeConstants {
    /** Constructor */
    public static final ComposeNodeFactory2 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor()::invoke;
    /** SetMeasurePolicy */
    public static final NodeSetter SET_MEASURE_POLICY = setter(ComposeUiNode.Companion.getSetMeasurePolicy())::invoke;
    /** SetResolvedCompositionLocals */
    public static final NodeSetter SET_LOCALS = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals())::invoke;
    /** SetCompositeKeyHash */
    public static final NodeSetter SET_HASH = setter(ComposeUiNode.Companion.getSetCompositeKeyHash())::invoke;
    /** SetModifier */
    public static final NodeSetter SET_MODIFIER = setter(ComposeUiNode.Companion.getSetModifier())::invoke;
    /** Constructor */
    public static final NodeConstructor constructor = ComposeUiNode.Companion.getConstructor()::invoke;
    /** SetMeasurePolicy */
    public static final NodeSetter setMeasurePolicy = setter(ComposeUiNode.Companion.getSetMeasurePolicy())::invoke;
    /** SetResolvedCompositionLocals */
    public static final NodeSetter setLocals = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals())::invoke;
    /** SetCompositeKeyHash */
    public static final NodeSetter setKeyHash = setter(ComposeUiNode.Companion.getSetCompositeKeyHash())::invoke;
    /** SetModifier */
    public static final NodeSetter setModifier = setter(ComposeUiNode.Companion.getSetModifier())::invoke;
    /** SetResolvedCompositionLocals */
    public static final NodeSetter setLocalValues = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals())::invoke;
    /** Constructor */
    public static final NodeConstructor nodeFactory = ComposeUiNode.Companion.getConstructor()::invoke;
    /** SetMeasurePolicy */
    public static final NodeSetter setPosition = setter(ComposeUiNode.Companion.getSetMeasurePolicy())::invoke;
    /** SetResolvedCompositionLocals */
    public static final NodeSetter setDensity = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals())::invoke;
    /** SetCompositeKeyHash */
    public static final NodeSetter setCompositeKeyHash = setter(ComposeUiNode.Companion.getSetCompositeKeyHash())::invoke;
    /** Constructor */
    public static final ComposeNodeFactory2 Constructor = ComposeUiNode.Companion.getConstructor()::invoke;
    /** SetMeasurePolicy */
    public static final NodeSetter SetMeasurePolicy = setter(ComposeUiNode.Companion.getSetMeasurePolicy())::invoke;
    /** SetResolvedCompositionLocals */
    public static final NodeSetter SetResolvedCompositionLocals = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals())::invoke;
    /** SetCompositeKeyHash */
    public static final NodeSetter SetCompositeKeyHash = setter(ComposeUiNode.Companion.getSetCompositeKeyHash())::invoke;
    /** SetModifier */
    public static final NodeSetter SetModifier = setter(ComposeUiNode.Companion.getSetModifier())::invoke;

    /**
     * Holds only static fields, so no instance is made.
     */
    private ComposeNodeConstants() {
    }

    /**
     * Only the static type changes; the returned object is the function given.
     */
    @SuppressWarnings("unchecked")
    private static Function2<Object, Object, Unit> setter(Function2<ComposeUiNode, ?, Unit> block) {
        // Java rejects a direct cast between Function2 types with different type arguments, so the
        // cast goes through the wildcard type first.
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) block;
    }
}
