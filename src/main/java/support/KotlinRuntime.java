package support;

/** Static facade of kotlin.ResultKt and kotlin.collections members under the name these callers import. */
public final class KotlinRuntime {
    private KotlinRuntime() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
