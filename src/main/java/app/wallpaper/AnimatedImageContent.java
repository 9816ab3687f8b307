/*
 * Draws a crossfade canvas from an image pair and a fixed background, keeping grayscale copies of
 * both images remembered across recompositions. invoke takes the current image from the first
 * element of the Pair argument and makes or reuses a grayscale copy of it and of background. It
 * then builds or reuses a CanvasCrossfadeDraw from those bitmaps, the fraction and the four
 * callbacks, and hands it to Widgets.canvas. Each rememberedValue call reads the next slot, so the
 * three remember steps must stay in this order.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;

import app.aerial.SharedHolder;
import kotlin.Pair;
import kotlin.Unit;
import functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import widgets.Widgets;

public final class AnimatedImageContent implements Function4 {
    public final ImageBitmap background;
    public final Function0 leading;
    public final float fraction;
    public final Function0 trailing;
    public final Function0 center;
    public final Function0 end;

    public AnimatedImageContent(float fraction, ImageBitmap background, Function0 leading, Function0 trailing, Function0 center, Function0 end) {
        this.background = background;
        this.leading = leading;
        this.fraction = fraction;
        this.trailing = trailing;
        this.center = center;
        this.end = end;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o4, Object o5) {
        Pair pair = (Pair) o2;
        Composer composer = (Composer) o4;
        ImageBitmap image = (ImageBitmap) pair.getFirst();
        // The grayscale copy is recomputed only when the image changes or the slot is empty on
        // first composition. A null image stores null, so the step is not repeated while the image
        // stays null.
        boolean imageChanged = composer.changed(image);
        Object imageGray = composer.rememberedValue();
        ImageBitmap backgroundGrayscale = null;
        Object empty = SharedHolder.empty;
        if (imageChanged || imageGray == empty) {
            if (image != null) {
                imageGray = WidgetContentKt.grayscaleBitmap(image);
            } else {
                imageGray = null;
            }
            composer.updateRememberedValue(imageGray);
        }
        ImageBitmap imageGrayscale = (ImageBitmap) imageGray;
        ImageBitmap background = this.background;
        boolean backgroundChanged = composer.changed(background);
        Object backgroundGray = composer.rememberedValue();
        // Same rule for background: backgroundGrayscale starts as null, so a null background also
        // caches null.
        if (backgroundChanged || backgroundGray == empty) {
            if (background != null) {
                backgroundGrayscale = WidgetContentKt.grayscaleBitmap(background);
            }
            composer.updateRememberedValue(backgroundGrayscale);
            backgroundGray = backgroundGrayscale;
        }
        ImageBitmap rememberedBackgroundGray = (ImageBitmap) backgroundGray;
        Function0 leading = this.leading;
        boolean leadingChanged = composer.changed(leading);
        float fraction = this.fraction;
        boolean z4 = leadingChanged | composer.changed(fraction);
        Function0 trailing = this.trailing;
        boolean z5 = z4 | composer.changed(trailing) | composer.changedInstance(background);
        Function0 center = this.center;
        boolean z6 = z5 | composer.changed(center);
        Function0 end = this.end;
        // The draw block is rebuilt when any callback, the fraction, either source image or either
        // grayscale copy changes. Otherwise the same instance goes to canvas, so it does not get a
        // new draw lambda on each recomposition.
        boolean z7 = z6 | composer.changed(end) | composer.changedInstance(rememberedBackgroundGray)
                | composer.changedInstance(imageGrayscale);
        Object drawBlock = composer.rememberedValue();
        if (z7 || drawBlock == empty) {
            CanvasCrossfadeDraw crossfadeDraw = new CanvasCrossfadeDraw(rememberedBackgroundGray, imageGrayscale, leading,
                    fraction, trailing, background, center, end);
            composer.updateRememberedValue(crossfadeDraw);
            drawBlock = crossfadeDraw;
        }
        Function1 onDraw = (Function1) drawBlock;
        Widgets.canvas(androidx.compose.foundation.layout.a_2.c, onDraw, composer, 6);
        return Unit.INSTANCE;
    }
}
