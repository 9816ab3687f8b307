package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntRectKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import app.core.AppHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Compose UI functions and the app's Pressable under the names j1/ComposeHelpersKt.kt calls (a
 * static facade: each member hands on to the real function).
 */
public final class Widgets {
    private Widgets() {
    }

    /** Composer.materialize(modifier) */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return AppHelper.materialize(composer, modifier);
    }

    /** value.sp as a packed TextUnit (type Sp = 1 in the high word, the float bits below). */
    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits((float) value) & 0xffffffffL);
    }

    /** Rect.roundToIntRect() */
    public static IntRect toIntRect(Rect rect) {
        return IntRectKt.roundToIntRect(rect);
    }

    /** The app's Pressable (AppHelper.PressableSurface), same parameters and bits. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, FocusRequester focusRequester,
            float focusScale, Function1 onFocusChanged, String contentDescription, Function4 content,
            Composer composer, int changed, int defaults) {
        AppHelper.PressableSurface(onClick, modifier, enabled, focusRequester, focusScale, onFocusChanged,
                contentDescription, content, composer, changed, defaults);
    }

    /** Dialog(onDismissRequest, properties, content) */
    public static void dialog(Function0 onDismissRequest, DialogProperties properties, Function2 content,
            Composer composer, int changed) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, 0);
    }

    /** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines), BasicText's bits. */
    @SuppressWarnings("rawtypes")
    public static void text(String text, Modifier modifier, androidx.compose.ui.text.TextStyle style, Function1 onTextLayout,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        j1.g_2.d(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    /** rememberScrollState() */
    public static androidx.compose.foundation.ScrollState rememberScrollState(Composer composer) {
        return j1.g_2.T(composer);
    }

    /** Modifier.verticalScroll(state) */
    public static Modifier verticalScroll(Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return j1.g_2.Z(modifier, state);
    }

    /** Canvas(modifier, onDraw) */
    public static void canvas(Modifier modifier, Function1<?, ?> onDraw, Composer composer, int changed) {
        j1.g_2.f(modifier, onDraw, composer, changed);
    }
}
