package app.align;

/**
 * Compose's Box placement as the merged branch app.aerial.BitmapLoader 2 runs it: the vertical alignment
 * (an offset for a size within a space).
 * BitmapLoader 2 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public interface Aligner {
    int align(int size, int space);
}
