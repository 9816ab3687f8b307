/*
 * Configures a graphics layer so that content scales and moves from where it sits toward a caption
 * position as a progress value rises from 0. Each invoke reads the progress from $positionA and a
 * pair from $positionMirror$delegate, holding the content's bounds and a right-edge coordinate. It
 * then sets the scale, the translation and, in one case, the alpha on the layer.
 */
package app.wallpaper;

import app.aerial.ComposeRuntime;
import androidx.compose.runtime.MutableState;
import app.restriction.AppSettings;
import checks.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import functions.Action;
import functions.Function1;
import androidx.compose.ui.geometry.Rect;
import graphics.GraphicsUtils;
import graphics.LayerScope;
import layout.Offsets;
import text.TextAppearance;

public final class GraphicsLayerScale implements Function1 {
    public final Action $positionA;
    public final long $fontSize;
    public final long $positionB;
    public final float $topPadding;
    public final MutableState $positionMirror$delegate;

    public GraphicsLayerScale(Action $positionA, long $fontSize, long $positionB, float $topPadding, MutableState $positionMirror$delegate) {
        this.$positionA = $positionA;
        this.$fontSize = $fontSize;
        this.$positionB = $positionB;
        this.$topPadding = $topPadding;
        this.$positionMirror$delegate = $positionMirror$delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerScope $this$graphicsLayer = (LayerScope) obj;
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
        float easedProgress = ((Number) this.$positionA.invoke()).floatValue();
        Pair positionStart = (Pair) this.$positionMirror$delegate.getValue();
        // With no measured pair yet, or with progress at or below zero, the method returns before
        // setting anything on the layer.
        if (positionStart == null) {
            return Unit.INSTANCE;
        }
        Rect positionBounds = (Rect) positionStart.getFirst();
        float captionRight = ((Number) positionStart.getSecond()).floatValue();
        if (easedProgress <= 0.0f) {
            return Unit.INSTANCE;
        }
        TextAppearance style = ScreensaverKt.captionStyle;
        // fontScale is the caption font size divided by $fontSize, both in pixels; the scale then
        // moves linearly from 1 at progress 0 to fontScale at 1, e.g. fontScale 0.5 at progress
        // 0.5 gives 0.75.
        float fontScale = ComposeRuntime.spToPx(style.span.fontSize, $this$graphicsLayer) / ComposeRuntime.spToPx(this.$fontSize, $this$graphicsLayer);
        final float xScale = (fontScale - 1.0f) * easedProgress + 1.0f;
        final float yScale = xScale;
        // Scaling from the top-left corner keeps the left and top of the bounds fixed, which the
        // translation math below relies on.
        $this$graphicsLayer.setTransformOrigin(GraphicsUtils.transformOrigin(0.0f, 0.0f));
        $this$graphicsLayer.setScaleX(xScale);
        $this$graphicsLayer.setScaleY(yScale);
        float captionTop = $this$graphicsLayer.graphicsDensity.getDensity() * ScreensaverKt.captionTop;
        float alignedTop = ComposeRuntime.spToPx(style.span.fontSize, $this$graphicsLayer) * 0.242f + captionTop;
        AppSettings appSettings = AppSettings.INSTANCE;
        float alignedLeft;
        // With the clock on the right, the scaled width is placed so its right edge sits
        // captionGap dp left of captionRight; otherwise its left edge sits captionGap dp from
        // zero.
        if (AppSettings.getClockRight()) {
            alignedLeft = captionRight - $this$graphicsLayer.graphicsDensity.getDensity() * ScreensaverKt.captionGap - (positionBounds.getRight() - positionBounds.getLeft()) * fontScale;
        } else {
            alignedLeft = ScreensaverKt.captionGap * $this$graphicsLayer.graphicsDensity.getDensity();
        }
        final float alignedX = alignedLeft - positionBounds.getLeft();
        float x = Offsets.x(this.$positionB);
        // Translation is the $positionB offset in dp plus the alignment, times progress; e.g.
        // density 2, left-aligned captionGap 16, bounds left 100 and offset x 10 give 20 + 32 −
        // 100 = −48, so −24 at progress 0.5.
        final float positionOffsetX = $this$graphicsLayer.graphicsDensity.getDensity() * x + alignedX;
        $this$graphicsLayer.setTranslationX(positionOffsetX * easedProgress);
        float alignedY = alignedTop - $this$graphicsLayer.graphicsDensity.getDensity() * this.$topPadding * fontScale - positionBounds.getTop();
        float y = Offsets.y(this.$positionB);
        final float positionOffsetY = $this$graphicsLayer.graphicsDensity.getDensity() * y + alignedY;
        $this$graphicsLayer.setTranslationY(positionOffsetY * easedProgress);
        // The fade to 1 − progress applies only when the screensaver clock is off; with the clock
        // on, alpha is not set here.
        if (!AppSettings.getScreensaverClock()) {
            $this$graphicsLayer.setAlpha(1.0f - easedProgress);
        }
        $this$graphicsLayer.setCompositingStrategy(2);
        return Unit.INSTANCE;
    }
}
