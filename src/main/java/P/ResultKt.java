package P;


/** Static facade of kotlin.ResultKt members under the name these callers import; each hands on to the real one. */
public final class ResultKt {
    private ResultKt() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
