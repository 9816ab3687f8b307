package app.ui.layout;

/**
 * Compose's Box placement as the merged branch app.aerial.BitmapLoader 2 runs it: the placement scope.
 * BitmapLoader 2 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class Placer {
    public abstract void place(Placeable placeable, int x, int y);

    public static void place(Placer scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y);
    }
}
