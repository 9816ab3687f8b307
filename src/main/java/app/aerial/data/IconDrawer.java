/*
 * Acts as four drawing callbacks chosen by kind, each reading a different object from the shared
 * colorFilter field along with one tint color. Kind 0 draws pause bars or play, next and previous
 * triangles. Kind 1 draws a rounded bar filled in proportion to a State value. Kind 2, inside
 * drawWithCache, renders a String-keyed symbol into a bitmap cached by key and pixel size, then
 * installs a kind 3 drawer. Every other kind draws that bitmap tinted. Sizes and points are packed
 * as two floats in one long, with x or width in the high 32 bits and y or height in the low 32
 * bits.
 */
package app.aerial.data;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.util.LruCache;

import java.util.List;

import app.aerial.ComposeLocalState;
import app.aerial.Drawing;
import app.aerial.Flow;
import androidx.compose.runtime.State;
import app.core.AppHelper;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import cache.DrawBlock;
import cache.DrawScope;
import checks.Intrinsics;
import collect.ListFactory;
import common.DebugLog;
import drawing.CanvasScope;
import drawing.DrawContext;
import drawing.DrawParams;
import drawing.DrawStyle;
import functions.Function1;
import graphics.AnimationSpec;
import graphics.ArtVersion;
import graphics.BitmapAccess;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Canvas;
import graphics.TintFilter;
import androidx.compose.ui.graphics.AndroidPath;
import graphics.PathFactory;
import listing.ResultKt;
import app.tv.settings.TvUiUtils;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import ui.SymbolIcons;

public final class IconDrawer implements Function1 {
    /**
     * Holds a PlaybackAction for kind 0, a State for kind 1, a String for kind 2 and an
     * ImageBitmap otherwise; invoke casts it by kind, so an object that does not match its kind
     * throws ClassCastException.
     */
    public final Object $colorFilter;
    public final int kind;
    public final long $tintColor;

    /**
     * Always builds a kind 1 drawer, whose State value is read as a Number and used as the filled
     * fraction of the width.
     */
    public IconDrawer(long tintColor, State valueHolder) {
        this.kind = 1;
        this.$tintColor = tintColor;
        this.$colorFilter = valueHolder;
    }

    public IconDrawer(Object colorFilter, long tintColor, int kind) {
        this.kind = kind;
        this.$colorFilter = colorFilter;
        this.$tintColor = tintColor;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        long tintColor = this.$tintColor;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.$colorFilter;
        switch (kind) {
            case 0: {
                PlaybackAction appState = (PlaybackAction) obj2;
                CanvasScope canvasScope = (CanvasScope) obj;
                Float ten = 10.0f;
                Intrinsics.checkNotNullParameter(canvasScope, "$this$Canvas");
                // The icon is drawn on a grid of 20 steps across the width
                float step = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) / 20.0f;
                long color = this.$tintColor;
                if (appState == PlaybackAction.Pause) {
                    // Bars start at grid x 4 and 12, and each call gets the packed pairs (x·step,
                    // 3·step), (4·step, 14·step) and (step, step); at step 10 the first pairs are
                    // (40, 30) and (120, 30).
                    for (Number number : (List<Number>) ListFactory.listOf(new Float[]{4.0f, 12.0f})) {
                        Drawing.drawShape(canvasScope, color,
                                (long) Float.floatToRawIntBits(number.floatValue() * step) << 32
                                | Float.floatToRawIntBits(3 * step) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(4 * step) << 32
                                | Float.floatToRawIntBits(14 * step) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(step) << 32 | Float.floatToRawIntBits(step) & 0xffffffffL,
                                null, 240);
                    }
                } else {
                    // Only Previous mirrors the triangles; Next, and any other action that is
                    // neither Play nor Pause, uses the same two pairs unmirrored.
                    boolean reversed = appState == PlaybackAction.Previous;
                    List list;
                    // Each pair is (base x, tip x) in grid steps: Play gets one triangle from 3 to
                    // 17, and the other actions get two triangles, 1 to 10 and 10 to 19, that
                    // share the column at 10.
                    if (appState == PlaybackAction.Play) {
                        list = ResultKt.singletonList(new Pair(3.0f, 17.0f));
                    } else {
                        Pair firstPair = new Pair(1.0f, ten);
                        list = ListFactory.listOf(new Pair[]{firstPair, new Pair(ten, 19.0f)});
                    }
                    for (Pair pair : (List<Pair>) list) {
                        float first = ((Number) pair.getFirst()).floatValue();
                        float second = ((Number) pair.getSecond()).floatValue();
                        // After these lines baseX holds the flat side and first holds the tip: for
                        // Previous the pair (1, 10) becomes base 10 with tip 1, pointing left;
                        // otherwise it becomes base 1 with tip 10, pointing right.
                        float baseX = reversed ? second : first;
                        if (!reversed) {
                            first = second;
                        }
                        AndroidPath path = PathFactory.obtain();
                        Path nativePath = path.getInternalPath();
                        float baseOffset = baseX * step;
                        // Each triangle spans grid rows 3 to 17 with its tip at row 10; the path
                        // runs from the base top to the tip to the base bottom and is closed
                        // before it is filled.
                        nativePath.moveTo(baseOffset, 3 * step);
                        path.lineTo(first * step, 10 * step);
                        path.lineTo(baseOffset, 17 * step);
                        nativePath.close();
                        canvasScope.drawPath(path, color, DrawStyle.DEFAULT);
                    }
                }
                return unit;
            }
            case 1: {
                State valueHolder = (State) obj2;
                CanvasScope canvasScope2 = (CanvasScope) obj;
                Intrinsics.checkNotNullParameter(canvasScope2, "$this$Canvas");
                long size3 = canvasScope2.getSize();
                // The corner radius is half the height, taken from the low 32 bits, so the ends
                // are fully rounded; a 24 px tall bar gets a radius of 12.
                float radius = Float.intBitsToFloat((int) (4294967295L & size3)) / 2;
                long cornerRadius = ((long) Float.floatToRawIntBits(radius) << 32) | (Float.floatToRawIntBits(radius) & 4294967295L);
                long color = this.$tintColor;
                // The faint track, colored by ArtVersion.withAlpha with 0.2, is drawn first so
                // that the filled part lands on top of it.
                Drawing.drawShape(canvasScope2, ArtVersion.withAlpha(0.2f, color), 0L, 0L, cornerRadius, null, 246);
                long size4 = canvasScope2.getSize();
                // The filled width is the State value times the full width, so 0.25 of 400 px
                // gives 100 px, while the height stays the full canvas height.
                float filledWidth = ((Number) valueHolder.getValue()).floatValue() * Float.intBitsToFloat((int) (size4 >> 32));
                long size5 = canvasScope2.getSize();
                Drawing.drawShape(canvasScope2, color, 0L, ((long) Float.floatToRawIntBits(filledWidth) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size5 & 4294967295L))) & 4294967295L), cornerRadius, null, 242);
                return unit;
            }
            case 2: {
                String str = (String) obj2;
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithCache");
                long size6 = drawScope.canvasScope.getSize();
                // Both sides are rounded to whole pixels and raised to at least 1, so the cache
                // key and the bitmap are never smaller than 1 by 1.
                int width = TvUiUtils.roundFloat(Float.intBitsToFloat((int) (size6 >> 32)));
                if (width < 1) {
                    width = 1;
                }
                long size7 = drawScope.canvasScope.getSize();
                int roundedHeight = TvUiUtils.roundFloat(Float.intBitsToFloat((int) (size7 & 4294967295L)));
                int height = roundedHeight >= 1 ? roundedHeight : 1;
                // The key pairs the String with the pixel size, so each size of the same symbol
                // gets its own entry in the shared SymbolIcons.pathCache.
                Triple placeMatch = new Triple(str, width, height);
                LruCache tileCache = SymbolIcons.pathCache;
                ImageBitmap bitmapArt = (ImageBitmap) tileCache.get(placeMatch);
                if (bitmapArt == null) {
                    // Render at twice the size, then scale down into the cached bitmap
                    ImageBitmap largeBitmap = AnimationSpec.createBitmap$default(width * 2, height * 2, 0, 28);
                    DrawContext drawContext = new DrawContext();
                    Density unitDensity = AppHelper.unitDensity();
                    Canvas createCanvas = AnimationSpec.createCanvas(largeBitmap);
                    long canvasSize = (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32);
                    // A fresh DrawContext is pointed at the large bitmap's canvas with unit
                    // density and left-to-right layout; its previous density, direction, canvas
                    // and size are saved so they can be put back afterwards.
                    DrawParams drawParams = drawContext.params;
                    Density density = drawParams.density;
                    LayoutDirection layoutDirection = drawParams.layoutDirection;
                    Canvas savedCanvas = drawParams.canvas;
                    long savedSize = drawParams.size;
                    drawParams.density = unitDensity;
                    drawParams.layoutDirection = LayoutDirection.Ltr;
                    drawParams.canvas = createCanvas;
                    // The size given is the final width by height, not the doubled one; the 2x
                    // scale below makes a drawing of that size fill the large bitmap.
                    drawParams.size = canvasSize;
                    createCanvas.save();
                    ComposeLocalState composeLocalState = drawContext.state;
                    long snapshot = composeLocalState.snapshot();
                    composeLocalState.canvas().save();
                    // On any throwable while drawing, logRestoreFailure gets the snapshot and the
                    // error is rethrown, so nothing is cached for that key.
                    try {
                        composeLocalState.canvas().scale(2.0f, 2.0f);
                        SymbolIcons.drawPath(drawContext, str, ArtVersion.DEFAULT_COLOR);
                    } catch (Throwable e) {
                        DebugLog.logRestoreFailure(composeLocalState, snapshot);
                        throw e;
                    }
                    // The restores run in reverse order of the saves: the state canvas, then the
                    // snapshot, then the bitmap canvas, then the four saved params.
                    composeLocalState.canvas().restore();
                    composeLocalState.restoreSnapshot(snapshot);
                    createCanvas.restore();
                    drawParams.density = density;
                    drawParams.layoutDirection = layoutDirection;
                    drawParams.canvas = savedCanvas;
                    drawParams.size = savedSize;
                    // The downscale is filtered (the true argument), smoothing the double-size
                    // render. The result is copied to an immutable ARGB_8888 bitmap before the
                    // scaled bitmap and the large bitmap are recycled, because recycling frees
                    // their pixels.
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(BitmapAccess.toAndroidBitmap(largeBitmap), width, height, true);
                    Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                    Bitmap copy = createScaledBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    createScaledBitmap.recycle();
                    BitmapAccess.toAndroidBitmap(largeBitmap).recycle();
                    Intrinsics.checkNotNull(copy);
                    bitmapArt = AndroidImageBitmap_androidKt.asImageBitmap(copy);
                    tileCache.put(placeMatch, bitmapArt);
                }
                ImageBitmap bitmapArt2 = bitmapArt;
                // Each frame, the cached bitmap is drawn by a kind 3 drawer with this tint; it is
                // wrapped in a DrawBlock and passed to drawWithContent, whose result is returned.
                IconDrawer iconDrawer = new IconDrawer(bitmapArt2, tintColor, 3);
                return drawScope.drawWithContent(new DrawBlock(iconDrawer, 0));
            }
            default: {
                ImageBitmap bitmapArt = (ImageBitmap) obj2;
                CanvasScope canvasScope3 = (CanvasScope) obj;
                Intrinsics.checkNotNullParameter(canvasScope3, "$this$onDrawBehind");
                // The tint is applied here through a TintFilter and is not part of the cache key,
                // so one cached bitmap serves any tint color.
                Drawing.drawBitmap(canvasScope3, bitmapArt, 0L, new TintFilter(5, tintColor), 46);
                return unit;
            }
        }
    }
}
