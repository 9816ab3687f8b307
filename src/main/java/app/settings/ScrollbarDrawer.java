/*
 * Draws the content and then a thin rounded scrollbar thumb along its right edge, as a
 * drawWithContent lambda reading a scroll Node. Nothing extra is drawn while the Node's maxValue
 * is 0 or less. Otherwise the thumb length is the viewport height's share of viewport plus scroll
 * range, never less than 12dp. Its position follows value over maxValue within a track that keeps
 * 8dp free at top and bottom. The visible state picks the accent or the dim colour. Both cases run
 * the same drawing code.
 */
package app.settings;

import app.aerial.ComposeRuntime;
import androidx.compose.runtime.MutableIntState;
import app.aerial.DrawTarget;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import canvas.CanvasState;

import drawing.DrawContext;

import functions.Function1;

import internal.Intrinsics;

import scroll.Node;

import ui.ColorValues;

public final class ScrollbarDrawer implements Function1 {
    public final int caseIndex;
    public final Node scrollbarState;
    public final MutableState visible;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        DrawContext drawContext = (DrawContext) obj;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(drawContext, "$this$drawWithContent");
                CanvasState canvasState = drawContext.drawScope;
                // The content is drawn first so the thumb is painted on top of it.
                drawContext.drawContent();
                Node node = this.scrollbarState;
                MutableIntState maxValue = node.maxValue;
                // This guard also stops the division by maxValue when working out the thumb
                // position.
                if (maxValue.getIntValue() > 0) {
                    DrawTarget target = canvasState.target;
                    DrawTarget target2 = canvasState.target;
                    // Sizes and offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits.
                    float trackHeight = Float.intBitsToFloat((int) (target.getSize() & 0xffffffffL)) - drawContext.toPx(16);
                    // Example at density 1: a 1000px height gives a 984px track. With maxValue
                    // 1000 the thumb is 1000 × 984 / 2000 = 492px. A larger scroll range gives a
                    // shorter thumb, down to the 12dp floor.
                    float thumbHeight = Float.intBitsToFloat((int) (target2.getSize() & 0xffffffffL)) * trackHeight
                            / (Float.intBitsToFloat((int) (target2.getSize() & 0xffffffffL)) + maxValue.getIntValue());
                    float minThumbHeight = drawContext.toPx(12);
                    if (thumbHeight < minThumbHeight) {
                        thumbHeight = minThumbHeight;
                    }
                    float topInset = drawContext.toPx(8);
                    // Continuing the example with value 500: (984 − 492) × 500 / 1000 + 8 = 254px.
                    // A value of 0 puts the thumb at 8px, and a value equal to maxValue puts its
                    // bottom edge 8dp above the bottom.
                    float thumbTop = (trackHeight - thumbHeight) * node.value.getIntValue() / maxValue.getIntValue() + topInset;
                    long color = ((Boolean) this.visible.getValue()).booleanValue() ? ColorValues.accent : ColorValues.dim;
                    // The left edge sits 6dp in from the right side. The bar is 2.5dp wide, which
                    // leaves a 3.5dp gap to the edge.
                    long topLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (target2.getSize() >> 32)) - drawContext.toPx(6))
                            << 32 | Float.floatToRawIntBits(thumbTop) & 0xffffffffL;
                    long widthBits = Float.floatToRawIntBits(drawContext.toPx((float) 2.5));
                    // Packs the size with the width in the high 32 bits and the thumb height in
                    // the low 32 bits.
                    long size = Float.floatToRawIntBits(thumbHeight) & 0xffffffffL | widthBits << 32;
                    float radius = drawContext.toPx((float) 1.25);
                    long radiusBits = Float.floatToRawIntBits(radius);
                    // The corner radius of 1.25dp on both axes is half the bar width, so the ends
                    // are fully rounded.
                    ComposeRuntime.drawRoundRect(drawContext, color, topLeft, size, 0xffffffffL & Float.floatToRawIntBits(radius) | radiusBits << 32, null, 240);
                }
                return Unit.INSTANCE;
            }
            // Same drawing as case 0; only the case index differs.
            default: {
                Intrinsics.checkNotNullParameter(drawContext, "$this$drawWithContent");
                CanvasState canvasState = drawContext.drawScope;
                drawContext.drawContent();
                Node node = this.scrollbarState;
                MutableIntState maxValue = node.maxValue;
                if (maxValue.getIntValue() > 0) {
                    DrawTarget target = canvasState.target;
                    DrawTarget target2 = canvasState.target;
                    float trackHeight = Float.intBitsToFloat((int) (target.getSize() & 0xffffffffL)) - drawContext.toPx(16);
                    float thumbHeight = Float.intBitsToFloat((int) (target2.getSize() & 0xffffffffL)) * trackHeight
                            / (Float.intBitsToFloat((int) (target2.getSize() & 0xffffffffL)) + maxValue.getIntValue());
                    float minThumbHeight = drawContext.toPx(12);
                    if (thumbHeight < minThumbHeight) {
                        thumbHeight = minThumbHeight;
                    }
                    float topInset = drawContext.toPx(8);
                    float thumbTop = (trackHeight - thumbHeight) * node.value.getIntValue() / maxValue.getIntValue() + topInset;
                    long color = ((Boolean) this.visible.getValue()).booleanValue() ? ColorValues.accent : ColorValues.dim;
                    long topLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (target2.getSize() >> 32)) - drawContext.toPx(6))
                            << 32 | Float.floatToRawIntBits(thumbTop) & 0xffffffffL;
                    long widthBits = Float.floatToRawIntBits(drawContext.toPx((float) 2.5));
                    long size = Float.floatToRawIntBits(thumbHeight) & 0xffffffffL | widthBits << 32;
                    float radius = drawContext.toPx((float) 1.25);
                    long radiusBits = Float.floatToRawIntBits(radius);
                    ComposeRuntime.drawRoundRect(drawContext, color, topLeft, size, 0xffffffffL & Float.floatToRawIntBits(radius) | radiusBits << 32, null, 240);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ScrollbarDrawer(Node node, MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scrollbarState = node;
        this.visible = mutableState;
    }
}
