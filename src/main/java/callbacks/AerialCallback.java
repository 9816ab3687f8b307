package callbacks;

/**
 * Compose's bring-into-view responder as the merged branch AerialTransmitter 9 reads it: the bounds the child
 * asks for.
 * AerialTransmitter 9 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class AerialCallback {
}
