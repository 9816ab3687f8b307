/*
 * Draws a layered background canvas for the image passed as the first argument. It uses a
 * remembered grayscale copy of that image and a remembered LayeredBackgroundDraw built from the
 * three callbacks, the fraction, the image and the grayscale copy. The grayscale step is keyed on
 * the image and on whether foreground is null; the draw block is keyed on everything it captures.
 * Both slots are read in a fixed order.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;

import app.aerial.SharedHolder;
import kotlin.Unit;
import functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import widgets.Widgets;

public final class LayeredImageContent implements Function3 {
    public final ImageBitmap foreground;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final float fraction;
    public final Function0 thirdAction;

    public LayeredImageContent(float fraction, ImageBitmap foreground, Function0 firstAction, Function0 secondAction,
            Function0 thirdAction) {
        this.foreground = foreground;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.fraction = fraction;
        this.thirdAction = thirdAction;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o4) {
        ImageBitmap image = (ImageBitmap) o1;
        Composer composer = (Composer) o2;
        ImageBitmap foreground = this.foreground;
        boolean noForeground = foreground == null;
        boolean imageChanged = composer.changed(image);
        // Keying on whether foreground is null, not on foreground itself, means swapping one
        // non-null foreground for another does not recompute the grayscale copy.
        boolean invalid = composer.changed(noForeground) | imageChanged;
        Object grayscale = composer.rememberedValue();
        Object empty = SharedHolder.empty;
        if (invalid || grayscale == empty) {
            // A grayscale copy is only needed when there is no separate foreground image
            if (image != null) {
                ImageBitmap source;
                if (foreground == null) {
                    source = image;
                } else {
                    source = null;
                }
                if (source != null) {
                    grayscale = WidgetContentKt.grayscaleBitmap(source);
                } else {
                    grayscale = null;
                }
            } else {
                // With a foreground present, or with no image, null is stored, so later
                // compositions skip this branch until the image or the foreground's presence
                // changes.
                grayscale = null;
            }
            composer.updateRememberedValue(grayscale);
        }
        ImageBitmap grayscaleImage = (ImageBitmap) grayscale;
        Function0 firstAction = this.firstAction;
        boolean firstChanged = composer.changed(firstAction);
        Function0 secondAction = this.secondAction;
        boolean actionsChanged = firstChanged | composer.changed(secondAction);
        float fraction = this.fraction;
        boolean inputsChanged = actionsChanged | composer.changed(fraction) | composer.changedInstance(image);
        Function0 thirdAction = this.thirdAction;
        // The block is rebuilt only when a captured value changes, so the same draw lambda
        // survives recomposition; a new grayscale copy is compared by instance and so also forces
        // a new block.
        boolean allChanged = inputsChanged | composer.changed(thirdAction) | composer.changedInstance(grayscaleImage);
        Object drawBlock = composer.rememberedValue();
        if (allChanged || drawBlock == empty) {
            drawBlock = new LayeredBackgroundDraw(firstAction, secondAction, fraction, image, grayscaleImage, thirdAction);
            composer.updateRememberedValue(drawBlock);
        }
        Function1 onDraw = (Function1) drawBlock;
        Widgets.canvas(androidx.compose.foundation.layout.a_2.c, onDraw, composer, 6);
        return Unit.INSTANCE;
    }
}
