package j1;

import android.content.Context;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolver_androidKt;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Text, canvas, scroll and small number helpers under the name the callers use. */
public final class g_2 {
    private g_2() {
    }

    /**
     * BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines); the
     * changed and default bits are BasicText's own.
     */
    @SuppressWarnings("rawtypes")
    public static void d(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap,
            int maxLines, int minLines, Composer composer, int changed, int defaults) {
        BasicTextCall.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    /** Spacer(modifier) */
    public static void n(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Canvas(modifier, onDraw) */
    @SuppressWarnings("unchecked")
    public static void f(Modifier modifier, Function1<?, ?> onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, (Function1<? super DrawScope, Unit>) onDraw, composer, changed);
    }

    /** rememberScrollState() */
    public static ScrollState T(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state) */
    public static Modifier Z(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** createFontFamilyResolver(context) */
    public static FontFamily.Resolver F(Context context) {
        return FontFamilyResolver_androidKt.createFontFamilyResolver(context);
    }

    /** value.coerceIn(minimumValue, maximumValue) */
    public static float A(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** value.coerceIn(minimumValue, maximumValue) */
    public static int C(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** start until end */
    public static IntRange Y(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** Char equality, optionally ignoring case. */
    public static boolean I(char a, char b, boolean ignoreCase) {
        return CharsKt.equals(a, b, ignoreCase);
    }

    /** scope.cancel(cause) */
    public static void u(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /**
     * BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints = false, content): a null
     * alignment is the default TopStart; changed keeps the real function's bit layout.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void e(Modifier modifier, androidx.compose.ui.Alignment contentAlignment,
            androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier,
                contentAlignment != null ? contentAlignment : androidx.compose.ui.Alignment.Companion.getTopStart(), false,
                (kotlin.jvm.functions.Function3) content, composer, changed, 0);
    }

    /**
     * The composable app.wallpaper.ContentLambda's default variant restarts (three focus targets,
     * a callback, a content, a modifier). Nothing builds that variant and no body for it is named
     * anywhere in the code (no evidence of what it draws), so it draws nothing.
     */
    public static void b(androidx.compose.ui.focus.FocusRequester first, androidx.compose.ui.focus.FocusRequester second,
            androidx.compose.ui.focus.FocusRequester third, kotlin.jvm.functions.Function1 callback,
            kotlin.jvm.functions.Function2 content, Modifier modifier, Composer composer, int changed) {
    }
}
