package app.ui.node;

import app.foundation.ElementNode;

/**
 * Compose's composition locals as the merged branch app.aerial.DispatchTask 19 reads them: a local read at a node.
 * app.aerial.DispatchTask 19 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class NodeLocals {
    public abstract Object read(ElementNode node);

    public static Object read(ElementNode node, NodeLocals local) {
        return local.read(node);
    }
}
