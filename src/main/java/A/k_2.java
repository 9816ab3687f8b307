package A;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.res.StringResources_androidKt;
import app.aerial.DrawScopeCalls;
import kotlin.jvm.functions.Function2;

/**
 * Outlines R8 made from the callers' own code: the composite key hash update, a grouped
 * stringResource, a remembered FocusRequester, string concatenation, hash mixing and DrawScope
 * calls with default arguments (mask bits as in the library's default bridge).
 */
public final class k_2 {
    private k_2() {
    }

    /** Stores the node's composite key hash and applies it (SetCompositeKeyHash). */
    public static void H(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    /** stringResource(resId) inside a replace group with the given key. */
    public static String y(Composer composer, int key, int resId, Composer content, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(resId, content, 0);
        composer.endReplaceGroup();
        return text;
    }

    /** A new FocusRequester, stored in the current slot. */
    public static FocusRequester v(Composer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /** Folds the long composite key hash to an int, as Long.hashCode does. */
    public static int u(long hash) {
        return Long.hashCode(hash);
    }

    public static boolean K(Object applier) {
        return applier instanceof Applier;
    }

    public static String A(String first, String second) {
        return first + second;
    }

    public static String M(String first, String second) {
        return first + second;
    }

    public static String z(String first, int second) {
        return first + second;
    }

    public static StringBuilder F(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** One step of a data class hashCode: (result + Float.hashCode(x)) * multiplier. */
    public static int t(float x, int result, int multiplier) {
        return (result + Float.hashCode(x)) * multiplier;
    }

    public static void m(DrawScope scope, ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        DrawScopeCalls.drawImageRect(scope, image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality, mask);
    }

    public static void n(DrawScope scope, ImageBitmap image, long topLeft, ColorFilter colorFilter, int mask) {
        DrawScopeCalls.drawImageAt(scope, image, topLeft, colorFilter, mask);
    }

    public static void q(DrawScope scope, long color, long topLeft, float alpha, int mask) {
        DrawScopeCalls.drawColorRect(scope, color, topLeft, alpha, mask);
    }
}
