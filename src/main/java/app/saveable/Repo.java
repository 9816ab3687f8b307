package app.saveable;

/**
 * Compose's listSaver as the merged branch DispatchLambda 4 calls it: the validator.
 * DispatchLambda 4 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public interface Repo {
    boolean canSave(Object value);
}
