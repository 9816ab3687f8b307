package l0;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** A layout-node property setter (ComposeUiNode.SetModifier and the others) as the callers type it. */
public interface d_2 extends Function2<Object, Object, Unit> {
}
