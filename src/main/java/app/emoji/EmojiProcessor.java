package app.emoji;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Static class that R8 merged from several libraries. Here is its Kotlin standard library member;
 * its Compose and app members belong with it in this class.
 */
public final class EmojiProcessor {
    private EmojiProcessor() {
    }

    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /** Draws the folder's recorded layer into the scope (FilmLambda variant 1). */
    public static void renderFolder(androidx.compose.ui.graphics.drawscope.DrawScope scope, app.folders.FolderLayout folderLayout) {
        folderLayout.drawInto(scope);
    }

    /** Kotlin's copyOfRange bound check: the end index may not pass the array size. */
    public static void checkRangeEnd(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
