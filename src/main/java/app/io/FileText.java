package app.io;


/** Static facade of the Kotlin standard library members under the name these callers import; each hands on to the real one. */
public final class FileText {
    private FileText() {
    }

    public static String readText(java.io.File file) {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }

    public static void writeText(java.io.File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }
}
