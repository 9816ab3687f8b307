package l0;

import kotlin.jvm.functions.Function0;

/** The layout-node factory (ComposeUiNode.Constructor) as the callers type it. */
public interface w_2 extends Function0<Object> {
}
