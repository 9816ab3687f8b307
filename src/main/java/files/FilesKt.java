package files;

import java.io.File;

/** Static facade of kotlin.io.FilesKt under the name these callers import. */
public final class FilesKt {
    private FilesKt() {
    }

    /** writeText(file, text) with the default charset, UTF-8. */
    public static void writeText(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }
}
