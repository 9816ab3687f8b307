/*
 * Canvas draw callback that paints artwork into a base rectangle, shifted up and grown outward
 * according to an offset read from cornerRadius relative to dimAnim. It first works out a
 * foreground shade alpha and a background fade from that offset. It then may draw a background
 * stack, which has an optional crossfade inside a saved layer, and then a foreground stack drawn
 * at the shade alpha. The bitmaps come from the captured MutableState and State fields, and the
 * crossfade progress comes from the two Animatables. Nothing is drawn when the base rectangle is
 * null.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.animation.core.Animatable;
import kotlin.Unit;
import app.checks.Intrinsics;
import app.drawing.CanvasScope;
import kotlin.jvm.functions.Function0;
import app.functions.Function1;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import app.graphics.LayerPaint;
import j1.ComposeHelpersKt;

public final class CanvasDrawer implements Function1 {
    /**
     * Base rectangle for the artwork; when it is null, invoke draws nothing and returns Unit.
     */
    public final Rect alphaAnim;
    public final boolean borderColor;
    public final Function0 cornerRadius;
    /**
     * Divisor for the offset: progress is the cornerRadius value divided by this, clamped to the
     * range 0 to 1.
     */
    public final float dimAnim;
    public final Function0 drawableResId;
    public final boolean fontWeight;
    public final Function0 isAnimated;
    public final Function0 isSelected;
    public final Animatable label;
    public final LayerPaint onClick;
    public final Animatable onLongClick;
    public final Function0 text;
    public final MutableState textColor;
    public final MutableState textSize;
    public final MutableState textStyle;
    public final State typeface;
    public final MutableState crossfadeState;
    public final State foregroundArt;

    public CanvasDrawer(Rect defaultArt, boolean z, Function0 action, float f, Function0 action2, boolean z2, Function0 action3, Function0 action4, Animatable aerialAnimator, LayerPaint layerPaint, Animatable aerialAnimator2, Function0 action5, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState5, MutableState mutableState4, MutableState mutableState6) {
        this.alphaAnim = defaultArt;
        this.borderColor = z;
        this.cornerRadius = action;
        this.dimAnim = f;
        this.drawableResId = action2;
        this.fontWeight = z2;
        this.isSelected = action3;
        this.isAnimated = action4;
        this.label = aerialAnimator;
        this.onClick = layerPaint;
        this.onLongClick = aerialAnimator2;
        this.text = action5;
        this.textStyle = mutableState;
        this.textSize = mutableState2;
        this.textColor = mutableState3;
        this.typeface = mutableState5;
        this.crossfadeState = mutableState4;
        this.foregroundArt = mutableState6;
    }

    @Override
    public final Object invoke(Object t) {
        float f;
        CanvasScope canvasScope = (CanvasScope) t;
        float f2 = WidgetContentKt.radiusSmall;
        Intrinsics.checkNotNullParameter(canvasScope, "$this$Canvas");
        Rect defaultArt = this.alphaAnim;
        if (defaultArt != null) {
            boolean z = this.borderColor;
            Function0 action = this.cornerRadius;
            float f3 = this.dimAnim;
            Function0 action2 = this.drawableResId;
            boolean z2 = this.fontWeight;
            Function0 action3 = this.isSelected;
            // When borderColor is set, the shade alpha f is forced to 0, so the foreground block
            // further down is skipped and only the background can draw.
            if (z) {
                f = 0.0f;
            } else {
                f = WidgetContentKt.computeShadeAlpha(action, f3, z2, action3, this.text, action2);
            }
            // Fade for the background. Progress is rescaled so that it saturates at 0.55 of the
            // range. For example, an offset of 22 with dimAnim 100 gives 0.22, then 0.22 / 0.55 =
            // 0.4, and the fade is 1 − smoothStep(0.4). Past 0.55 the fade stays at 1 −
            // smoothStep(1).
            float floatValue = 1.0f - WidgetContentKt.smoothStep(ComposeHelpersKt.clampFloat(ComposeHelpersKt.clampFloat(((Number) action.invoke()).floatValue() / f3, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            // Background alpha is the fade scaled by (1 − the drawableResId value), so a value of
            // 1 there hides the background completely.
            float floatValue2 = (1.0f - ((Number) action2.invoke()).floatValue()) * floatValue;
            ImageBitmap bitmapArt = (ImageBitmap) this.textStyle.getValue();
            ImageBitmap bitmapArt2 = (ImageBitmap) this.textSize.getValue();
            Function0 action4 = this.isAnimated;
            // The background draws only when all of these hold: fontWeight is false, a textSize
            // bitmap exists, either borderColor is set or isSelected is above 0.01, the foreground
            // is not nearly opaque (f < 0.99), and the background alpha is above 0.01.
            if (!z2 && bitmapArt2 != null && ((z || ((Number) action3.invoke()).floatValue() > 0.01f) && f < 0.99f && floatValue2 > 0.01f)) {
                float clampFloat = ComposeHelpersKt.clampFloat(((Number) action.invoke()).floatValue() / f3, 0.0f, 1.0f);
                // Moves the base rectangle up by the offset plus the isAnimated value, so the
                // artwork slides as the offset grows.
                Rect translate = defaultArt.translate(0.0f, (-((Number) action.invoke()).floatValue()) - ((Number) action4.invoke()).floatValue());
                // The outset grows from 0 to radiusSmall (converted to px) as progress goes from 0
                // to 0.55, and then holds at that size.
                float px = canvasScope.toPx(f2) * WidgetContentKt.smoothStep(ComposeHelpersKt.clampFloat(clampFloat / 0.55f, 0.0f, 1.0f));
                Rect defaultArt2 = new Rect(translate.getLeft() - px, translate.getTop() - px, translate.getRight() + px, translate.getBottom() + px);
                float floatValue3 = ((Number) this.label.getValue()).floatValue();
                ImageBitmap bitmapArt3 = (ImageBitmap) this.textColor.getValue();
                // Crossfade path, taken while label is below 1 and both the textStyle and
                // textColor bitmaps exist. The textColor bitmap is drawn opaque, and the textStyle
                // bitmap is drawn over it at label's value. Both go into one layer whose paint
                // alpha is 0.55 of the background alpha, so the pair fades together.
                if (bitmapArt != null && floatValue3 < 1.0f && bitmapArt3 != null) {
                    LayerPaint layerPaint = this.onClick;
                    layerPaint.setAlpha(floatValue2 * 0.55f);
                    // saveLayer has to be matched by the restore below; without the restore, every
                    // later draw would land inside this translucent layer.
                    canvasScope.getDrawContext().getCanvas().saveLayer(defaultArt2, layerPaint);
                    WidgetContentKt.drawBitmapInRect(canvasScope, bitmapArt3, defaultArt2, 1.0f);
                    WidgetContentKt.drawBitmapInRect(canvasScope, bitmapArt, defaultArt2, floatValue3);
                    canvasScope.getDrawContext().getCanvas().restore();
                } else if (bitmapArt != null) {
                    // Without a crossfade, the textStyle bitmap is drawn directly at 0.55 of the
                    // background alpha.
                    WidgetContentKt.drawBitmapInRect(canvasScope, bitmapArt, defaultArt2, floatValue2 * 0.55f);
                }
                // The textSize bitmap is drawn last, on top, at the full background alpha whenever
                // this block runs.
                WidgetContentKt.drawBitmapInRect(canvasScope, bitmapArt2, defaultArt2, floatValue2);
            }
            // Same formula as the earlier fade; the offset lambda is invoked again, so the value
            // follows the current offset.
            float floatValue4 = 1.0f - WidgetContentKt.smoothStep(ComposeHelpersKt.clampFloat(ComposeHelpersKt.clampFloat(((Number) action.invoke()).floatValue() / f3, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            // The foreground is skipped when the shade alpha is below 0.01, which includes the
            // borderColor case where it is 0.
            if (!(f < 0.01f)) {
                // (1 − fade) equals the smoothStep term, so this outset matches the background
                // outset for the same offset.
                float px2 = (1.0f - floatValue4) * canvasScope.toPx(f2);
                Rect translate2 = defaultArt.translate(0.0f, (-((Number) action.invoke()).floatValue()) - ((Number) action4.invoke()).floatValue());
                Rect defaultArt3 = new Rect(translate2.getLeft() - px2, translate2.getTop() - px2, translate2.getRight() + px2, translate2.getBottom() + px2);
                float floatValue5 = ((Number) this.onLongClick.getValue()).floatValue();
                ImageBitmap bitmapArt4 = (ImageBitmap) this.typeface.getValue();
                ImageBitmap bitmapArt5 = (ImageBitmap) this.crossfadeState.getValue();
                // The typeface bitmap only counts while crossfadeState also holds a bitmap;
                // otherwise it is treated as absent.
                if (bitmapArt5 == null) {
                    bitmapArt4 = null;
                }
                // The earlier foreground is drawn at the shade alpha only while the onLongClick
                // progress is below 1.
                if (floatValue5 < 1.0f && bitmapArt4 != null) {
                    WidgetContentKt.drawBitmapInRect(canvasScope, bitmapArt4, defaultArt3, f);
                }
                ImageBitmap bitmapArt6 = (ImageBitmap) this.foregroundArt.getValue();
                if (bitmapArt6 != null) {
                    // When the typeface bitmap is present, foregroundArt fades in by the
                    // onLongClick progress on top of it; otherwise it uses the plain shade alpha.
                    WidgetContentKt.drawBitmapInRect(canvasScope, bitmapArt6, defaultArt3, bitmapArt4 != null ? f * floatValue5 : f);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
