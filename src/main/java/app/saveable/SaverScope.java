package app.saveable;

/**
 * Compose's listSaver as the merged branch DispatchLambda 4 calls it: the scope whose validator
 * says whether a value can be saved.
 * DispatchLambda 4 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class SaverScope {
    public Repo validator;
}
