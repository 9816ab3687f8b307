package effects;

/**
 * Static class that R8 merged from several libraries. Here is its Kotlin standard library member;
 * its Compose members (observeSideEffect) belong with it in this class.
 */
public final class Effects {
    private Effects() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
