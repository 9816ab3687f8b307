package l3;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** Static facade of kotlin.io.FilesKt under its R8 name. */
public final class k_2 {
    private k_2() {
    }

    /** appendText(file, text) with the default charset, UTF-8. */
    public static void b0(File file, String text) {
        FilesKt.appendText(file, text, Charsets.UTF_8);
    }

    /** copyTo(file, target) with overwrite and bufferSize at their defaults (mask 6). */
    public static File c0(File file, File target, int mask) {
        return FilesKt.copyTo(file, target, false, 8192);
    }

    public static boolean d0(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static String e0(File file) {
        return FilesKt.getExtension(file);
    }

    /** readText(file) with the default charset, UTF-8. */
    public static String g0(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** writeText(file, text) with the default charset, UTF-8. */
    public static void h0(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
