package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A layout-node property setter (one of the ComposeUiNode setters) as these callers type it. */
public interface NodeSetter extends Function2<Object, Object, Unit> {
}
