/*
 * A stateless key handler shared through INSTANCE. It unwraps the native KeyEvent from the Compose
 * key event, checks both arguments for null and always returns false, so it never consumes a key.
 */
package apple.remote;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function2;


import intrinsics.Intrinsics;

import java.util.Set;

public final class KeyEventFilter implements Function2 {
    public static final KeyEventFilter INSTANCE = new KeyEventFilter();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Set set = (Set) obj2;
        Intrinsics.checkNotNullParameter(keyEvent, "<unused var>");
        Intrinsics.checkNotNullParameter(set, "<unused var>");
        return Boolean.FALSE;
    }
}
