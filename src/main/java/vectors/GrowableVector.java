package vectors;

/**
 * Compose's MutableVector as the merged branch AerialTransmitter 7 reads it (ObjectVector,
 * with removeAt).
 * AerialTransmitter 7 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class GrowableVector extends ObjectVector {
}
