/*
 * Key handler that ignores its event and edge set: it checks both are non-null and always returns
 * false, so that no key is consumed. It is shared through INSTANCE.
 */
package app.focus;

import android.view.KeyEvent;

import functions.SuspendFunction2;
import intrinsics.Intrinsics;

import java.util.Set;

public final class NoOpKeyHandler implements SuspendFunction2 {
    public static final NoOpKeyHandler INSTANCE = new NoOpKeyHandler();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Set set = (Set) obj2;
        Intrinsics.checkNotNullParameter(keyEvent, "<unused var>");
        Intrinsics.checkNotNullParameter(set, "<unused var>");
        return Boolean.FALSE;
    }
}
