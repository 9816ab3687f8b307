package emoji;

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

    /** Compose's Key for an Android key code (Key(nativeKeyCode)), as its packed long. */
    public static long keyCodeId(int keyCode) {
        return androidx.compose.ui.input.key.Key_androidKt.Key(keyCode);
    }

    /** A value made by initializer on first read and kept (LiquidGlass.emptyState). */
    public static basics.HomeKeyStore createState(Function0 initializer) {
        return new basics.HomeKeyStore(initializer);
    }

    /** Draws the cache's recorded layer into the scope (DrawScope.drawLayer). */
    public static void drawLayer(androidx.compose.ui.graphics.drawscope.DrawScope scope, app.folders.DrawCache cache) {
        cache.drawInto(scope);
    }
}
