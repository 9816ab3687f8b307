package app.ui.layout;

/**
 * Compose's Box placement as the merged branch app.aerial.BitmapLoader 2 runs it: a measured child, readied
 * before it is placed.
 * BitmapLoader 2 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class Placeable {
    public int height;

    public abstract void prepare();
}
