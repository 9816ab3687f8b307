package nodes;

/**
 * Compose's bring-into-view node as the merged branch AerialTransmitter 6 reads it: the target's
 * coordinates.
 * AerialTransmitter 6 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class NodeCoordinates {
    public abstract boolean isAttached();
}
