/*
 * Draws the glass surface behind an element's content on every draw pass, using one of three
 * paths. When $useBackdrop is set, it tints the mask image with a fixed colour and overlays the
 * edge bitmap. When both shaders and a nonzero root size are present, it either tints the mask
 * with the backdrop's cached average colour (lite effects) or replays a graphics layer recorded by
 * ShaderDrawer. Otherwise it tints the mask with the OLED colour. The three Ref fields persist
 * across calls and hold the offset, size and progress of the last recording, so the layer is
 * re-recorded only when one of them changes.
 */
package app.film;

import app.aerial.ComposeRuntime;
import androidx.compose.runtime.MutableState;
import app.folders.DrawCache;
import app.restriction.AppSettings;
import kotlin.Unit;
import app.canvas.CanvasScope;
import colorspace.ColorSpaces;
import emoji.EmojiProcessor;
import kotlin.jvm.functions.Function0;
import functions.Function1;
import androidx.compose.ui.geometry.Offset;
import graphics.AnimationSpec;
import graphics.ArtVersion;
import graphics.BitmapAccessKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import graphics.ShaderBrush;
import graphics.TintFilter;
import kotlin.jvm.internal.Ref.FloatRef;
import intrinsics.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import ui.ColorValues;
import androidx.compose.ui.unit.IntSize;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;

import java.util.WeakHashMap;

public final class GlassBehindLambda implements Function1 {
    public final boolean $useBackdrop;
    /**
     * GlassDrawLambda passes its rounded mask here, so every path draws the tinted mask rather
     * than the wallpaper itself.
     */
    public final ImageBitmap $backdropImage;
    public final int $width;
    public final int $height;
    public final boolean $blurEnabled;
    public final float $radius;
    public final boolean $tinted;
    public final BitmapShader $shader;
    public final ShaderBrush $colorFilter;
    public final ImageBitmap $fallbackImage;
    public final Function0 $contentLambda;
    /**
     * $lastSize holds the boxed offset, $lastOffset holds the packed size and $lastScale holds the
     * progress of the last recording. GlassDrawLambda starts them at null, 0 and -1, so the first
     * draw always records.
     */
    public final ObjectRef $lastSize;
    public final LongRef $lastOffset;
    public final FloatRef $lastScale;
    public final DrawCache $drawCache;
    public final MutableState $sizeState;
    public final MutableState $offsetState;
    public final BitmapShader $shader1;
    public final ImageBitmap $fallbackImage1;

    public GlassBehindLambda(boolean z, ImageBitmap bitmapArt, int i, int i3, boolean z5, float f, boolean z6, BitmapShader bitmapShader, ShaderBrush shaderBrush, ImageBitmap bitmapArt2, final Function0 action, final ObjectRef valueSink, final LongRef randomState, final FloatRef floatRef, DrawCache drawCache, final MutableState mutableState, final MutableState mutableState2, BitmapShader bitmapShader2, ImageBitmap bitmapArt3) {
        this.$useBackdrop = z;
        this.$backdropImage = bitmapArt;
        this.$width = i;
        this.$height = i3;
        this.$blurEnabled = z5;
        this.$radius = f;
        this.$tinted = z6;
        this.$shader = bitmapShader;
        this.$colorFilter = shaderBrush;
        this.$fallbackImage = bitmapArt2;
        this.$contentLambda = action;
        this.$lastSize = valueSink;
        this.$lastOffset = randomState;
        this.$lastScale = floatRef;
        this.$drawCache = drawCache;
        this.$sizeState = mutableState;
        this.$offsetState = mutableState2;
        this.$shader1 = bitmapShader2;
        this.$fallbackImage1 = bitmapArt3;
    }

    @Override
    public final Object invoke(Object arg) {
        int width = this.$width;
        int height = this.$height;
        CanvasScope canvasScope = (CanvasScope) arg;
        Intrinsics.checkNotNullParameter(canvasScope, "$this$onDrawBehind");
        if (this.$useBackdrop) {
            // Packs the integer width into the high 32 bits and the height into the low 32 bits.
            // For example, 300 by 200 gives 0x0000012C000000C8, which is the destination size
            // passed to drawImage.
            long jSize = (long) width << 32 | height & 0xffffffffL;
            // $blurEnabled carries clipToBounds from the modifier and selects edgeColor, or
            // shadowColor when it is false, as the mask tint.
            long j = this.$blurEnabled ? LiquidGlass.edgeColor : LiquidGlass.shadowColor;
            ComposeRuntime.drawImage(canvasScope, this.$backdropImage, 0L, 0L, 0L, jSize, 0.0f, new TintFilter(5, j), 0, 878);
            if (this.$blurEnabled) {
                // The emptyState image is stretched to the same size as a second layer, but only
                // when $blurEnabled is set.
                ComposeRuntime.drawImage(canvasScope, (ImageBitmap) LiquidGlass.emptyState.getValue(), 0L, 0L, 0L, jSize, 0.0f, null, 1, 494);
            }
            // The edge overlay uses the canvas's own float size, not the rounded width and height.
            LiquidGlass.drawGlass(canvasScope, canvasScope.getSize(), this.$radius, this.$tinted);
        } else if (this.$shader != null && this.$colorFilter != null && G0.k_2.value(this.$sizeState.getValue()) != 0L) {
            AppSettings settings = AppSettings.INSTANCE;
            if (AppSettings.getUsesLiteEffects()) {
                long jSize2 = height & 0xffffffffL | (long) width << 32;
                WeakHashMap averageColorCache = LiquidGlass.averageColorCache;
                androidx.compose.ui.graphics.Color averageColor;
                // The map is static and shared by every glass element, so the whole
                // lookup-and-fill runs under its lock and an image is averaged only once while its
                // entry stays in the map.
                synchronized (averageColorCache) {
                    Object cached = averageColorCache.get(this.$fallbackImage);
                    if (cached == null) {
                        // average the backdrop over a 16x9 thumbnail
                        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(BitmapAccessKt.asBitmap(this.$fallbackImage), 16, 9, true);
                        Intrinsics.checkNotNullExpressionValue(bitmapCreateScaledBitmap, "createScaledBitmap(...)");
                        float fRed = 0.0f;
                        float fGreen = 0.0f;
                        float fBlue = 0.0f;
                        for (int row = 0; row < 9; row++) {
                            for (int column = 0; column < 16; column++) {
                                int pixel = bitmapCreateScaledBitmap.getPixel(column, row);
                                fRed += (float) Color.red(pixel);
                                fGreen += (float) Color.green(pixel);
                                fBlue += (float) Color.blue(pixel);
                            }
                        }
                        // The three sums each cover 144 pixels. normalizeChannel divides by 144
                        // and applies the same 0.48 scale and +14 offset as tintFilter. For
                        // example, a red sum of 28800 averages 200 and becomes (96 + 14) / 255,
                        // about 0.43.
                        long packed = AnimationSpec.packColor(LiquidGlass.normalizeChannel(fRed), LiquidGlass.normalizeChannel(fGreen), LiquidGlass.normalizeChannel(fBlue), 1.0f, ColorSpaces.SRGB);
                        cached = T.u_2.box(packed);
                        // The entry is keyed by the backdrop image itself, so it lasts only while
                        // that image is still reachable elsewhere.
                        averageColorCache.put(this.$fallbackImage, cached);
                    }
                    averageColor = (androidx.compose.ui.graphics.Color) cached;
                }
                long tint = T.u_2.value(averageColor);
                ComposeRuntime.drawImage(canvasScope, this.$backdropImage, 0L, 0L, 0L, jSize2, 0.0f, new TintFilter(5, tint), 0, 878);
                LiquidGlass.drawGlass(canvasScope, canvasScope.getSize(), this.$radius, this.$tinted);
            } else {
                // $contentLambda is the supplier from rememberGlassState. Its float result is the
                // progress compared below and handed to ShaderDrawer.
                float fFloatValue = ((Number) this.$contentLambda.invoke()).floatValue();
                long packedValue = S.b_2.value(this.$offsetState.getValue());
                Object value = this.$lastSize.element;
                boolean sameOffset;
                // A null value means nothing has been recorded yet, which forces a recording.
                if (value == null) {
                    sameOffset = false;
                } else {
                    sameOffset = S.b_2.b(S.b_2.value(value), packedValue);
                }
                CanvasScope target;
                // re-record the layer only when offset, size or progress changed
                if (sameOffset && this.$lastOffset.element == G0.k_2.value(this.$sizeState.getValue()) && this.$lastScale.element == fFloatValue) {
                    target = canvasScope;
                } else {
                    // All three keys are stored before recording, so the next frame with the same
                    // offset, size and progress goes straight to replaying the layer.
                    long offset = S.b_2.value(this.$offsetState.getValue());
                    this.$lastSize.element = S.b_2.box(offset);
                    this.$lastOffset.element = G0.k_2.value(this.$sizeState.getValue());
                    this.$lastScale.element = fFloatValue;
                    // Rescales and shifts $shader by the current root size and offset before the
                    // layer is recorded.
                    LiquidGlass.updateShaderMatrix(this.$sizeState, this.$offsetState, this.$shader, this.$fallbackImage);
                    target = canvasScope;
                    // Records ShaderDrawer into the layer at the rounded size. The layer is
                    // replayed below on this frame and on later frames whose keys still match.
                    this.$drawCache.draw(target, canvasScope.getLayoutDirection(), (long) width << 32 | height & 0xffffffffL,
                            new ShaderDrawer(this.$backdropImage, width, height, this.$shader1, this.$fallbackImage1, fFloatValue, this.$colorFilter, this.$radius, this.$tinted, this.$sizeState, this.$offsetState));
                }
                // Runs on both branches, drawing whichever recording the layer currently holds.
                EmojiProcessor.drawLayer(target, this.$drawCache);
            }
        } else {
            long oled = ColorValues.oled;
            // This branch covers a missing shader, brush or root size: it draws the mask tinted
            // with the OLED colour plus the edge overlay.
            ComposeRuntime.drawImage(canvasScope, this.$backdropImage, 0L, 0L, 0L, (long) width << 32 | height & 0xffffffffL, 0.0f, new TintFilter(5, oled), 0, 878);
            LiquidGlass.drawGlass(canvasScope, canvasScope.getSize(), this.$radius, this.$tinted);
        }
        return Unit.INSTANCE;
    }
}
