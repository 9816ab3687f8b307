package uinode;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion: the layout-node constructor and property setters, under the names
 * these callers use.
 */
public final class ComposeNodeConstants {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private ComposeNodeConstants() {
    }

    @SuppressWarnings("unchecked")
    private static Function2<Object, Object, Unit> setter(Function2<ComposeUiNode, ?, Unit> block) {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) block;
    }
}
