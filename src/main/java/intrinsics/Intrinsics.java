package intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics under the name these callers import: the members of p3.Intrinsics,
 * each handing on to the real one, and the spellings only these callers use.
 */
public final class Intrinsics extends p3.Intrinsics {
    private Intrinsics() {
    }

    public static void throwUninitializedProperty(String message) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedProperty(message);
    }
}
