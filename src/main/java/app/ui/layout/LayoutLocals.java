package app.ui.layout;

import app.ui.node.NodeLocals;

/**
 * Compose's composition locals as the merged branch app.aerial.DispatchTask 19 reads them: the local that branch reads.
 * app.aerial.DispatchTask 19 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class LayoutLocals {
    public static NodeLocals DEFAULT;

    private LayoutLocals() {
    }
}
