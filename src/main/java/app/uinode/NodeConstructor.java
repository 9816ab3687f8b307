package app.uinode;

import kotlin.jvm.functions.Function0;

/** The layout-node factory (ComposeUiNode.Constructor) as these callers type it. */
public interface NodeConstructor extends Function0<Object> {
}
