package nodes;

/**
 * Compose's bring-into-view node as the merged branch AerialTransmitter 6 reads it: the requesting node,
 * whether it is attached and placed, and the scroll host whose viewport height trims the bounds.
 * AerialTransmitter 6 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class CoroutineTrackingNode {
    public layout.Coordinates coordinates;
    public boolean attached;
    public boolean placed;
    public ScrollHost scrollHost;

    public abstract static class ScrollHost {
        public Viewport viewport;
    }

    public abstract static class Viewport {
        public abstract int height();
    }
}
