package platform;

import vectors.ObjectVector;

/**
 * Compose's root view as its merged branch in CecTask 7 reads it (the registered views, their
 * layout-bounds flag, their root). That branch is Compose's own code; the app never builds it,
 * so no view registers here.
 */
public final class AndroidComposeView {
    public static final ObjectVector debugViews = new ObjectVector();

    private boolean showLayoutBounds;
    private final Object root = new Object();

    public final boolean getShowLayoutBounds() {
        return this.showLayoutBounds;
    }

    public final void setShowLayoutBounds(boolean show) {
        this.showLayoutBounds = show;
    }

    public final Object getRoot() {
        return this.root;
    }

    /** Redraws the layers under root; nothing is drawn here, so there is nothing to redraw. */
    public static void invalidateLayers(Object root) {
    }
}
