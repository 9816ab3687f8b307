package app.aerial;

/**
 * What the merged Compose branch app.aerial.DispatchTask 0 hands each element of the set to.
 * app.aerial.DispatchTask 0 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public interface Dispatcher {
    void dispatch(Object element);
}
