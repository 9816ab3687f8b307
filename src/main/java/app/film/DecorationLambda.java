/*
 * Applies a State-driven visual effect, chosen by variant, to a graphics layer or a draw scope.
 * The state value is read at each invoke, so an animated State updates the effect frame by frame.
 * Layer variants set scale (0), alpha (2, 7, 10), or inverted alpha followed by T.N_2.g (5). Draw
 * variants 1, 4, 6, 8, 9 and default call ComposeRuntime.drawGlow with T.u_2.value of the state
 * value. Variant 3 draws a prebuilt ring bitmap stretched around the canvas by an inset that grows
 * with the state value.
 */
package app.film;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.aerial.ComposeRuntime;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.runtime.State;
import app.canvas.CanvasScope;
import app.collections.ListFactory;
import kotlin.Unit;
import app.functions.Function1;
import app.graphics.ArtVersion;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import app.tv.settings.TvUiUtils;
import app.wallpaper.ShadowBitmapFactory;
import app.wallpaper.TileComponents;
import app.wallpaper.WallpaperScale;

public final class DecorationLambda implements Function1 {
    public final int variant;
    public final State valueHolder;

    public DecorationLambda(State valueHolder, int variant) {
        this.variant = variant;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        State valueHolder = this.valueHolder;
        switch (variant) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
                // The same float goes to both axes, so the layer always scales uniformly.
                graphicsLayerScope.setScaleX(((Number) valueHolder.getValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) valueHolder.getValue()).floatValue());
                return unit;
            case 1:
                CanvasScope canvasScope = new CanvasScope(arg);
                ComposeRuntime.drawGlow(canvasScope, T.u_2.value(valueHolder.getValue()), 0L, 0.0f, 126);
                return unit;
            case 2:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) arg;
                graphicsLayerScope2.setAlpha(((Number) valueHolder.getValue()).floatValue());
                return unit;
            case 3:
                CanvasScope canvasScope2 = new CanvasScope(arg);
                // Canvas size is packed with width in the high 32 bits and height in the low 32
                // bits; both are rounded to whole pixels for the bitmap key and the factory.
                int width = TvUiUtils.roundFloat(Float.intBitsToFloat((int) (canvasScope2.getSize() >> 32)));
                int height = TvUiUtils.roundFloat(Float.intBitsToFloat((int) (canvasScope2.getSize() & 4294967295L)));
                float px = canvasScope2.toPx(TileComponents.tileCornerRadius);
                float strokeWidth = TileComponents.ringStrokeWidth;
                float px2 = canvasScope2.toPx(strokeWidth);
                float px3 = canvasScope2.toPx(TileComponents.ringInset);
                float px4 = canvasScope2.toPx(1);
                // The key list holds each value the ShadowBitmapFactory is built from, so two
                // calls with the same size and measures produce equal keys.
                WallpaperScale wallpaperScale = (WallpaperScale) SmoothCornersKt.getOrBake(ListFactory.listOf(new Object[]{"ring", width, height, px, px2, px3, px4}),
                        new ShadowBitmapFactory(px2, px3, px4, px, width, height));
                ImageBitmap bitmapArt = wallpaperScale.wallpaper;
                Bitmap bitmap = T.i_2.a(bitmapArt);
                float scale = wallpaperScale.scale;
                float px5 = canvasScope2.toPx(strokeWidth) * 0.6f;
                // The inset rises toward wallpaperScale.scale as the state value goes to 1. With
                // scale 8, a 4 px stroke and value 0.5, px5 is 2.4 and the inset is 8 - 0.5 * 2.4
                // = 6.8; at value 1 it is 8.
                float inset = scale - (1.0f - ((Number) valueHolder.getValue()).floatValue()) * px5;
                float offset = -inset;
                canvasScope2.getDrawContext().getTransform().translate(offset, offset);
                try {
                    float widthPx = Float.intBitsToFloat((int) (canvasScope2.getSize() >> 32));
                    float doubleInset = 2 * inset;
                    // The bitmap is stretched to cover the canvas plus the inset on each side:
                    // width 100, inset 6.8 and a 120 px bitmap give (100 + 13.6) / 120, about
                    // 0.947.
                    float scaleX = (widthPx + doubleInset) / bitmap.getWidth();
                    float scaleY = (Float.intBitsToFloat((int) (4294967295L & canvasScope2.getSize())) + doubleInset) / bitmap.getHeight();
                    DrawContext transform2 = canvasScope2.getDrawContext();
                    long previousSize = CanvasScope.sizeOf(transform2);
                    // The inner finally restores the canvas save and stored size before the outer
                    // finally undoes the translation, so the draw context returns to its prior
                    // state even if drawing throws.
                    transform2.getCanvas().save();
                    try {
                        CanvasScope.scale(transform2.getTransform(), scaleX, scaleY, 0L);
                        ComposeRuntime.drawBitmap(canvasScope2, bitmapArt, 0L, null, 62);
                    } finally {
                        transform2.getCanvas().restore();
                        CanvasScope.setSize(transform2, previousSize);
                    }
                } finally {
                    DrawTransform flow = canvasScope2.getDrawContext().getTransform();
                    float back = -offset;
                    flow.translate(back, back);
                }
                return unit;
            case 4:
                CanvasScope canvasScope3 = new CanvasScope(arg);
                ComposeRuntime.drawGlow(canvasScope3, T.u_2.value(valueHolder.getValue()), 0L, 0.0f, 126);
                return unit;
            case 5:
                GraphicsLayerScope graphicsLayerScope3 = (GraphicsLayerScope) arg;
                // Alpha falls as the value rises: value 0.25 gives alpha 0.75.
                graphicsLayerScope3.setAlpha(1.0f - ((Number) valueHolder.getValue()).floatValue());
                T.N_2.g(graphicsLayerScope3, 2);
                return unit;
            case 6:
                CanvasScope canvasScope4 = new CanvasScope(arg);
                ComposeRuntime.drawGlow(canvasScope4, T.u_2.value(valueHolder.getValue()), 0L, 0.0f, 126);
                return unit;
            case 7:
                GraphicsLayerScope graphicsLayerScope4 = (GraphicsLayerScope) arg;
                graphicsLayerScope4.setAlpha(((Number) valueHolder.getValue()).floatValue());
                return unit;
            case 8:
                CanvasScope canvasScope5 = new CanvasScope(arg);
                ComposeRuntime.drawGlow(canvasScope5, T.u_2.value(valueHolder.getValue()), 0L, 0.0f, 126);
                return unit;
            case 9:
                CanvasScope canvasScope6 = new CanvasScope(arg);
                ComposeRuntime.drawGlow(canvasScope6, T.u_2.value(valueHolder.getValue()), 0L, 0.0f, 126);
                return unit;
            case 10:
                GraphicsLayerScope graphicsLayerScope5 = (GraphicsLayerScope) arg;
                graphicsLayerScope5.setAlpha(((Number) valueHolder.getValue()).floatValue());
                return unit;
            default:
                CanvasScope canvasScope7 = new CanvasScope(arg);
                ComposeRuntime.drawGlow(canvasScope7, T.u_2.value(valueHolder.getValue()), 0L, 0.0f, 126);
                return unit;
        }
    }
}
