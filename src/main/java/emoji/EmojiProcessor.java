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
}
