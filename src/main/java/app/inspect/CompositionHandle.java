package app.inspect;

import app.aerial.AppState;

/**
 * Compose's composition as the merged tooling branch app.aerial.DispatchTask 16 searches it: the composition and
 * its state.
 * app.aerial.DispatchTask 16 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class CompositionHandle {
    public AppState state;
}
