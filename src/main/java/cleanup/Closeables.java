package cleanup;

import java.io.Closeable;

/** Static facade of kotlin.io.CloseableKt under the name these callers import. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
