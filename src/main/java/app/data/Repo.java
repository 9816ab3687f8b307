package app.data;

/**
 * The merged branch app.aerial.DispatchTask 20 builds a flow from these: its source.
 * app.aerial.DispatchTask 20 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class Repo {
}
