package tree;

import kotlin.jvm.functions.Function0;

/** The layout-node factory (ComposeUiNode.Constructor) as these callers type it. */
public interface ComposeNodeFactory2 extends Function0<Object> {
}
