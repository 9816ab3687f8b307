package lists;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import arrangement.ItemArrangement;
import gestures.GestureSpec;
import kotlin.jvm.functions.Function1;
import modifier.LayoutAlignment;
import padding.PaddingSpec;
import padding.TextFieldStyle;
import scrolling.ScrollPosition;

/**
 * The lazy list the merged branch ParamsInvoker 1 restarts. That branch is the library's own code
 * merged into ParamsInvoker; the app never builds it (its argument types have no instances), so
 * render is never reached.
 */
public final class StringResources {
    private StringResources() {
    }

    public static void render(Modifier modifier, ScrollPosition state, PaddingSpec padding, GestureSpec gestures, boolean enabled,
            ItemArrangement arrangement, LayoutAlignment alignment, TextFieldStyle style, Function1 content, Composer composer,
            int changed, int defaults) {
        throw new IllegalStateException("ParamsInvoker 1 is the library's own lazy list; the app never builds it");
    }
}
