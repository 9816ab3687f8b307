package app.util;


/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class StringResources {
    private StringResources() {
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** The next match of matcher from index on, or null (kotlin.text.Regex find). */
    public static app.text.MatchResultImpl findMatch(java.util.regex.Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new app.text.MatchResultImpl(matcher, input);
    }
}
