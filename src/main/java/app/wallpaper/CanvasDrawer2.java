/*
 * Either draws a small level gauge on a canvas or applies a caption scaling transform to a
 * graphics layer, chosen by mode. Mode 0 reads a BatteryLevel from target and draws three rounded
 * rectangles: an outline in the first color at 55% alpha, a tip beside it, and a fill in the
 * second color whose width follows the percent. Any other mode reads a State from target and sets
 * scale, pivot, alpha and translation on the layer. Sizes and offsets are packed longs, with width
 * or x in the high 32 bits and height or y in the low 32.
 */
package app.wallpaper;

import app.aerial.ComposeRuntime;
import androidx.compose.runtime.State;
import app.restriction.AppSettings;
import androidx.compose.ui.geometry.Offset;
import ranges.Ranges;
import functions.Function1;
import lang.Intrinsics;
import graphics.ArtVersion;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import graphics.TransformOrigins;
import drawing.CanvasScope;
import drawing.Stroke;
import kotlin.Unit;

public final class CanvasDrawer2 implements Function1 {
    /**
     * 0 selects the canvas gauge; every other value selects the graphics layer transform, and
     * target must then be a State.
     */
    public final int mode;

    /**
     * A color in mode 0; in the other mode, a text size that divides the caption font size.
     */
    public final long first;

    /**
     * The fill color in mode 0; in the other mode, an offset whose two parts are scaled by density
     * into a translation.
     */
    public final long second;

    public final Object target;

    public CanvasDrawer2(long first, long second, Object target, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        long first = this.first;
        switch (mode) {
            case 0: {
                BatteryLevel artHolder = (BatteryLevel) target;
                CanvasScope canvas = (CanvasScope) obj;
                Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                float strokeWidth = canvas.toPx((float) 1.2);
                // The body leaves 2.5dp free on the right for the tip, which is drawn past the
                // body's right edge.
                float bodyWidth = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) - canvas.toPx((float) 2.5);
                float bodyHeight = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L));
                // sizes and offsets are packed as two raw float bits into one long
                long bodySize = (long) Float.floatToRawIntBits(bodyWidth) << 32
                        | Float.floatToRawIntBits(bodyHeight) & 4294967295L;
                long outlineColor = ArtVersion.withAlpha(0.55f, first);
                float outlineCorner = canvas.toPx(3);
                ComposeRuntime.drawRoundRect(canvas, outlineColor, 0L, bodySize,
                        (long) Float.floatToRawIntBits(outlineCorner) << 32 | Float.floatToRawIntBits(outlineCorner) & 4294967295L,
                        Stroke.create(strokeWidth, 0.0f, 0, 0, 30), 226);
                long tipColor = ArtVersion.withAlpha(0.55f, first);
                int bodyWidthBits = (int) (bodySize >> 32);
                float bodyRight = Float.intBitsToFloat(bodyWidthBits);
                // The tip starts 0.8dp past the body's right edge. Its top sits at 32% of the
                // canvas height and it is 36% tall, which centres it vertically because 0.32 +
                // 0.36 / 2 = 0.5.
                float tipX = canvas.toPx((float) 0.8) + bodyRight;
                float tipY = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) * 0.32f;
                long tipOffset = (long) Float.floatToRawIntBits(tipX) << 32 | Float.floatToRawIntBits(tipY) & 4294967295L;
                float tipWidth = canvas.toPx((float) 1.7);
                float tipHeight = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) * 0.36f;
                long tipSize = (long) Float.floatToRawIntBits(tipWidth) << 32 | Float.floatToRawIntBits(tipHeight) & 4294967295L;
                float oneDp = 1;
                float tipCorner = canvas.toPx(oneDp);
                ComposeRuntime.drawRoundRect(canvas, tipColor, tipOffset, tipSize,
                        (long) Float.floatToRawIntBits(tipCorner) << 32 | Float.floatToRawIntBits(tipCorner) & 4294967295L, null,
                        240);
                // The fill is inset on every side by 1dp plus the stroke width, so it stays inside
                // the outline.
                float inset = canvas.toPx(oneDp) + strokeWidth;
                long fillOffset = (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 4294967295L;
                float bodyRightAgain = Float.intBitsToFloat(bodyWidthBits);
                float doubleInset = 2 * inset;
                // Percent passes through Ranges.coerceIn(…, 0, 100) before scaling. Example at
                // density 2 with a 30px wide canvas: body 30 - 5 = 25, inset 2 + 2.4 = 4.4, and 50
                // percent gives (25 - 8.8) × 0.5 = 8.1px of fill.
                float fillWidth = (bodyRightAgain - doubleInset) * Ranges.coerceIn(artHolder.percent, 0, 100) / 100.0f;
                float fillHeight = Float.intBitsToFloat((int) (bodySize & 4294967295L)) - doubleInset;
                long fillSize = (long) Float.floatToRawIntBits(fillWidth) << 32 | Float.floatToRawIntBits(fillHeight) & 4294967295L;
                float fillCorner = canvas.toPx((float) 1.5);
                long fillRadius = (long) Float.floatToRawIntBits(fillCorner) << 32 | Float.floatToRawIntBits(fillCorner) & 4294967295L;
                ComposeRuntime.drawRoundRect(canvas, this.second, fillOffset, fillSize, fillRadius, null, 240);
                return unit;
            }
            default: {
                State scale = (State) target;
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // The layer scales by captionFontSize / first, both in pixels; for example, 24px
                // over 12px doubles the content.
                float factor = ComposeRuntime.toPx(CaptionLayer.captionFontSize(), graphicsLayer) / ComposeRuntime.toPx(first, graphicsLayer);
                AppSettings settings = AppSettings.INSTANCE;
                // The pivot is the top-right corner when AppSettings.getClockRight() is true and
                // the top-left otherwise, so scaling grows away from that side.
                CaptionLayer.setTransformOrigin(graphicsLayer, TransformOrigins.of(AppSettings.getClockRight() ? 1.0f : 0.0f, 0.0f));
                graphicsLayer.setScaleX(factor);
                graphicsLayer.setScaleY(factor);
                // Alpha follows the State in target, which must hold a Number.
                graphicsLayer.setAlpha(((Number) scale.getValue()).floatValue());
                long offset = this.second;
                float x = S.b_2.x(offset);
                // The values read from second are multiplied by the layer density, so they are
                // treated as dp.
                graphicsLayer.setTranslationX(graphicsLayer.getDensity() * x);
                float y = S.b_2.y(offset);
                graphicsLayer.setTranslationY(graphicsLayer.getDensity() * y);
                return unit;
            }
        }
    }
}
