package key;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key_androidKt;

/**
 * A Compose Key (its packed long keyId), boxed so it can sit in a state. The section keys of
 * FocusMoveKeyHandler: PREVIOUS is D-pad up, which leaves a column's top tile (First edge) for the
 * section before; NEXT is D-pad down, which leaves its bottom tile (Last edge) for the next one.
 */
public final class KeyKind {
    public static final long PREVIOUS_KEY = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long NEXT_KEY = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_DOWN);

    public final long keyId;

    public KeyKind(long keyId) {
        this.keyId = keyId;
    }

    /** Key equality (the same packed key code). */
    public static boolean sameKey(long a, long b) {
        return a == b;
    }
}
