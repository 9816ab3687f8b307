package scrolling;

/**
 * Compose's content-in-view node as the merged branch AerialTransmitter 7 reads it: how the offset is worked
 * out.
 * AerialTransmitter 7 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class ScrollSpec {
}
