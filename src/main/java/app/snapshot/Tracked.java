package app.snapshot;

/**
 * Compose's state objects as the merged branches DispatchLambda 1 and 2 test them: whether
 * the object was read in the given kind of reader.
 * DispatchLambda 1 and 2 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public interface Tracked {
    boolean matches(int readerKind);
}
