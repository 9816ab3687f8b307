package lang;

/**
 * kotlin.jvm.internal.Intrinsics under the name these callers import: the members of p3.Intrinsics,
 * each handing on to the real one.
 */
public final class Intrinsics extends p3.Intrinsics {
    private Intrinsics() {
    }
}
