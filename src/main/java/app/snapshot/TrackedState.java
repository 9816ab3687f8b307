package app.snapshot;

/**
 * Compose's derived state as the merged branch app.aerial.BitmapLoader 0 (its read observer) sees it: a state object whose reads
 * are recorded.
 * BitmapLoader 0 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public interface TrackedState {
}
