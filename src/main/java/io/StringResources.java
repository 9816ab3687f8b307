package io;


/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class StringResources {
    private StringResources() {
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
