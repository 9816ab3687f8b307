package layout;

import nodes.CoroutineTrackingNode;

/**
 * Compose's bring-into-view node as the merged branch AerialTransmitter 6 reads it: the node's coordinates,
 * which it must have once placed.
 * AerialTransmitter 6 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class LayoutNodes {
    private LayoutNodes() {
    }

    /** The coordinates the placed node was given; a node not placed yet has none. */
    public static Coordinates requireCoordinates(CoroutineTrackingNode node) {
        Coordinates coordinates = node.coordinates;
        if (coordinates == null) {
            throw new IllegalStateException("The node is not placed yet");
        }
        return coordinates;
    }
}
