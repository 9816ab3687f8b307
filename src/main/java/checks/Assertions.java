package checks;

/** Static precondition helper (Kotlin check) under the name these callers import. */
public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed.");
        }
    }
}
