package app.foundation;

/**
 * Compose's composition locals as the merged branch app.aerial.DispatchTask 19 reads them: the node they are read at.
 * app.aerial.DispatchTask 19 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class ElementNode {
}
