package layout;

import androidx.compose.ui.geometry.Rect;

import nodes.NodeCoordinates;

/**
 * Compose's bring-into-view node as the merged branch AerialTransmitter 6 reads it: the node's
 * coordinates, mapping a target's bounds into them.
 * AerialTransmitter 6 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class Coordinates {
    public abstract Rect boundsOf(NodeCoordinates target, boolean clip);
}
