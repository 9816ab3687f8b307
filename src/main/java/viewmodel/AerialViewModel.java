package viewmodel;

import androidx.compose.ui.geometry.Rect;

import callbacks.AerialCallback;
import layout.Coordinates;

/**
 * Compose's bring-into-view responder as the merged branch AerialTransmitter 9 reads it: the child's bounds in
 * its coordinates, and the spec adjusting them.
 * AerialTransmitter 9 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class AerialViewModel {
    public Spec spec;

    /** The child's bounds, null when it has none. */
    public abstract Rect boundsFor(Coordinates coordinates, AerialCallback request);

    public static Rect boundsFor(AerialViewModel model, Coordinates coordinates, AerialCallback request) {
        return model.boundsFor(coordinates, request);
    }

    public abstract static class Spec {
        public abstract Rect adjust(Rect bounds);
    }
}
