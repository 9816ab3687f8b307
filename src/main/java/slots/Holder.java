package slots;

/**
 * Compose's composer internals as the merged branch AerialTransmitter 0 reads them: the holder a slot carries.
 * AerialTransmitter 0 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class Holder {
}
