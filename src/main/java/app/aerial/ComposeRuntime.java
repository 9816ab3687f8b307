/*
 * Static helpers that composable callers use to reach Compose runtime and drawing calls. Several
 * names route to one composer routine each: store a hash and apply a block, read a string resource
 * inside a replace group, or remember a new FocusRequester. String-building helpers sit alongside
 * DrawScope draws, which pass packed Long geometry and a default mask on to DrawScopeCalls. The
 * class holds no state, so each result depends only on its arguments and the composer or scope
 * passed in. The CanvasScope overloads at the end unwrap the scope field and draw on that inner
 * DrawScope.
 */
package app.aerial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;

/**
 * Outlines R8 made from the callers' own code, under descriptive names: the composite key hash
 * update, a grouped stringResource, a remembered FocusRequester, string building, and DrawScope
 * calls with default arguments (mask bits as in the library's default bridge).
 */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    /** Stores the node's composite key hash and applies it (SetCompositeKeyHash). */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        // The boxed hash is written to the composer's current remembered slot first, and only then
        // does apply hand value and block to the composer; every alias below runs this same order.
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    /**
     * All seven names from here to updateNodeKey pass their four arguments through unchanged, so
     * changing the shared body changes each of them.
     */
    public static void applyKeyHash(int hash, Composer composer, int value, Function2 block) {
        setCompositeKeyHash(hash, composer, value, block);
    }

    public static void updateKeyHash(int hash, Composer composer, int value, Function2 block) {
        setCompositeKeyHash(hash, composer, value, block);
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        setCompositeKeyHash(hash, composer, value, block);
    }

    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        setCompositeKeyHash(hash, composer, value, block);
    }

    public static void updateNode(int hash, Composer composer, int value, Function2 block) {
        setCompositeKeyHash(hash, composer, value, block);
    }

    public static void updateKey(int hash, Composer composer, int value, Function2 block) {
        setCompositeKeyHash(hash, composer, value, block);
    }

    public static void updateNodeKey(int hash, Composer composer, int value, Function2 block) {
        setCompositeKeyHash(hash, composer, value, block);
    }

    /** stringResource(resId) inside a replace group with the given key. */
    public static String stringResource(Composer composer, int key, int resId, Composer content, boolean unused) {
        // The group start here and the end after the read must pair. The read uses content rather
        // than composer, with changed flags 0, and the boolean is ignored.
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(resId, content, 0);
        composer.endReplaceGroup();
        return text;
    }

    public static String groupedStringResource(Composer composer, int key, int resId, Composer content, boolean unused) {
        return stringResource(composer, key, resId, content, unused);
    }

    public static String groupedString(Composer composer, int key, int resId, Composer content, boolean unused) {
        return stringResource(composer, key, resId, content, unused);
    }

    /** A new FocusRequester, stored in the current slot. */
    public static FocusRequester newFocusRequester(Composer composer) {
        // Each call builds a fresh requester and overwrites the current slot with it; nothing here
        // reads the slot first.
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    public static FocusRequester createAndRemember(Composer composer) {
        return newFocusRequester(composer);
    }

    /** rememberComposableLambda(key, tracked, block). */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        // The true argument marks the lambda as tracked, and the trailing 0 is the changed-flags
        // mask.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static Modifier combine(Modifier first, Modifier second) {
        return first.then(second);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The five parts are appended in order and the builder is left open, e.g. "w=", 3, ", h=", 4,
     * "" gives w=3, h=4, ready for appendClosing.
     */
    public static StringBuilder concat(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String concatNumber(String first, int second) {
        return first + second;
    }

    public static String concatText(String first, String second) {
        return first + second;
    }

    public static StringBuilder builderOf(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder beginString2(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder startBuilder(Object a, Object b, Object c, Object d, Object e) {
        // String.valueOf and append(Object) turn a null part into the text null instead of
        // failing.
        return new StringBuilder(String.valueOf(a)).append(b).append(c).append(d).append(e);
    }

    /**
     * The builder itself keeps what is appended, e.g. a builder holding size( with 12 and ')'
     * returns size(12) and still holds that text afterwards.
     */
    public static String appendClosing(StringBuilder builder, int value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, int value, char closing) {
        return appendClosing(builder, value, closing);
    }

    public static void drawImage(DrawScope scope, ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        // A set mask bit takes that parameter's default: 2 zero source offset, 4 full image size,
        // 8 zero destination offset, 16 destination size equal to source size, 32 alpha 1, 128 no
        // filter, 512 default quality. So mask 6 draws the whole image from its top left into
        // dstOffset and dstSize.
        DrawScopeCalls.drawImageRect(scope, image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality, mask);
    }

    public static void drawImageRect(DrawScope scope, ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        DrawScopeCalls.drawImageRect(scope, image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality, mask);
    }

    public static void drawBitmap(DrawScope scope, ImageBitmap image, long topLeft, ColorFilter colorFilter, int mask) {
        // Mask bit 2 draws at Offset.Zero and bit 16 drops the colour filter; any other bit has no
        // effect here.
        DrawScopeCalls.drawImageAt(scope, image, topLeft, colorFilter, mask);
    }

    public static void drawGlow(DrawScope scope, long color, long topLeft, float alpha, int mask) {
        // The colour is a packed Color Long and no size is passed, so the rect runs from topLeft
        // to the scope's end; mask bit 2 starts at Offset.Zero and bit 8 uses alpha 1.
        DrawScopeCalls.drawColorRect(scope, color, topLeft, alpha, mask);
    }

    public static void draw(DrawScope scope, long color, long topLeft, float alpha, int mask) {
        DrawScopeCalls.drawColorRect(scope, color, topLeft, alpha, mask);
    }

    public static void drawPlaceholder(DrawScope scope, long color, long topLeft, float alpha, int mask) {
        DrawScopeCalls.drawColorRect(scope, color, topLeft, alpha, mask);
    }

    public static void drawRoundRect(DrawScope scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        // With mask bit 4 the size is the scope size minus topLeft, e.g. a 100 by 50 scope with
        // topLeft (10, 5) gives 90 by 45. Bit 8 gives zero corners, and bit 16 or a null style
        // draws Fill.
        DrawScopeCalls.drawRoundRect(scope, color, topLeft, size, cornerRadius, style, mask);
    }

    public static void drawRect(DrawScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style,
            ColorFilter colorFilter, int blendMode, int mask) {
        // blendMode indexes DrawScopeCalls' BlendMode list, e.g. 3 is SrcOver, and mask bit 64
        // uses the default blend mode instead; bit 32 drops the colour filter.
        DrawScopeCalls.drawBrushRect(scope, brush, topLeft, size, alpha, style, colorFilter, blendMode, mask);
    }

    public static void drawRectBrush(DrawScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style,
            ColorFilter colorFilter, int blendMode, int mask) {
        DrawScopeCalls.drawBrushRect(scope, brush, topLeft, size, alpha, style, colorFilter, blendMode, mask);
    }

    /** Density.toPx of a packed TextUnit. */
    public static float toPx(long textUnit, Density density) {
        // The unit sits in bits 32 to 39 (1 sp, 2 em) and the float bits in the low word; any
        // other unit becomes Unspecified before density converts it.
        return DrawScopeCalls.textUnitToPx(textUnit, density);
    }

    public static float spToPx(long textUnit, Density density) {
        return DrawScopeCalls.textUnitToPx(textUnit, density);
    }

    // TileDrawer's draws: its onDrawBehind receiver is a drawscope.CanvasScope view, drawn on its real scope.
    public static void drawImage(drawscope.CanvasScope scope, ImageBitmap image, long topLeft, ColorFilter colorFilter, int mask) {
        // scope.scope is the DrawScope this CanvasScope wraps, and the draw goes there under the
        // same mask rules as the DrawScope overload.
        DrawScopeCalls.drawImageAt(scope.scope, image, topLeft, colorFilter, mask);
    }

    public static void drawImageRect(drawscope.CanvasScope scope, ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        // Same source and destination mask bits as drawImageRect above, applied to the wrapped
        // scope.
        DrawScopeCalls.drawImageRect(scope.scope, image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality, mask);
    }

    public static void drawRectBrush(drawscope.CanvasScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style,
            ColorFilter colorFilter, int blendMode, int mask) {
        // The blend index and mask bits follow drawRect above; only the scope is unwrapped first.
        DrawScopeCalls.drawBrushRect(scope.scope, brush, topLeft, size, alpha, style, colorFilter, blendMode, mask);
    }
}
