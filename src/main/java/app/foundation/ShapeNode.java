package app.foundation;

/**
 * Compose's shape-clipping node as the merged branch app.aerial.DispatchTask 18 reads it: its shape and the outline
 * made for the current size.
 * app.aerial.DispatchTask 18 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class ShapeNode {
    public Object outline;
    public OutlineShape shape;

    public interface OutlineShape {
        Object createOutline(long size, Object layoutDirection, Object density);
    }
}
