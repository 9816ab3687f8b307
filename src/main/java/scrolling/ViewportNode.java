package scrolling;

import androidx.compose.ui.geometry.Rect;

/**
 * Compose's content-in-view node as the merged branch AerialTransmitter 7 reads it: its queue of
 * bring-into-view requests, the viewport size, focus tracking and the scroll target.
 * AerialTransmitter 7 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class ViewportNode {
    public RequestQueue requests;
    /** Width in the high and height in the low 32 bits. */
    public long viewportSize;
    public boolean trackingFocus;

    public abstract boolean isVisible(Rect bounds, long viewportSize);

    public abstract Rect focusedBounds();

    /** The scroll offset that brings the pending requests into view. */
    public abstract float computeOffset(ScrollSpec spec);

    public static float computeOffset(ViewportNode node, ScrollSpec spec) {
        return node.computeOffset(spec);
    }
}
