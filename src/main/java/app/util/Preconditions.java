package app.util;


/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void check(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed.");
        }
    }
}
