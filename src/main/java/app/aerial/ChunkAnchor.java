package app.aerial;

/**
 * Compose's slot-table walk as the merged branch AerialTransmitter 1 reads it: an anchor into the
 * slots.
 * AerialTransmitter 1 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class ChunkAnchor {
}
