package support;

/**
 * Static facade of Kotlin's checks under the name these callers import; each member hands on to
 * the real one (kotlin.jvm.internal.Intrinsics, kotlin.ResultKt, kotlin.collections).
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParam(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean same(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
