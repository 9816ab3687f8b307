package node;

import kotlin.jvm.functions.Function0;

/** The layout-node factory (ComposeUiNode.Constructor) as these callers type it. */
public interface NodeFactory extends Function0<Object> {
}
