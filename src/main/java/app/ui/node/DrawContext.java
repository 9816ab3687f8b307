package app.ui.node;

/**
 * Compose's shape-clipping node as the merged branch app.aerial.DispatchTask 18 reads it: the draw scope, its size and
 * layout direction.
 * app.aerial.DispatchTask 18 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class DrawContext {
    public Scope drawScope;

    public abstract Object getLayoutDirection();

    public abstract static class Scope {
        public Context drawContext;
    }

    public abstract static class Context {
        /** Width and height packed as floats. */
        public abstract long getSize();
    }
}
