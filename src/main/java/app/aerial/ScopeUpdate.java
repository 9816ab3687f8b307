package app.aerial;

/**
 * Compose's merged branch DispatchLambda 0 reads this: a value that applies
 * itself.
 * DispatchLambda 0 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public interface ScopeUpdate {
    void apply();
}
