package app.checks;

/**
 * kotlin.jvm.internal.Intrinsics under the name these callers import: the members of p3.Intrinsics,
 * each handing on to the real one, and the spellings only these callers use.
 */
public final class Intrinsics extends p3.Intrinsics {
    private Intrinsics() {
    }

    /** checkNotNullParameter under the name these callers use. */
    public static void checkParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
