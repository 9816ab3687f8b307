/*
 * Key-event callback that consumes nothing: it checks that the native event is non-null, always
 * returns false so that other handlers still see the key, and is shared through INSTANCE.
 */
package app.focus;

import androidx.compose.ui.input.key.KeyEvent;
import functions.Function1;
import intrinsics.Intrinsics;

public final class ConsumeNothingLambda implements Function1 {
    public static final ConsumeNothingLambda INSTANCE = new ConsumeNothingLambda();

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(((KeyEvent) obj).getNativeKeyEvent(), "it");
        return Boolean.FALSE;
    }
}
