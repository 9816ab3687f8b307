package scrolling;

import vectors.GrowableVector;

/**
 * Compose's content-in-view node as the merged branch AerialTransmitter 7 reads it: the pending requests,
 * newest last.
 * AerialTransmitter 7 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class RequestQueue {
    public final GrowableVector vector = new GrowableVector();
}
