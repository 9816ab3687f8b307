/*
 * Measures one child and reports a layout that is shorter than the child's baseline by a shift
 * derived from the text size. The placeable and that shift are handed to BindingFunction, which is
 * passed as the placement block.
 */
package app.wallpaper;

import collections.DefaultValues;
import app.tv.settings.TvUiUtils;
import androidx.compose.ui.unit.Constraints;
import layout.AlignmentLines;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function3;
import lang.Intrinsics;
import app.film.BindingFunction;

public final class BaselineOffsetLayout implements Function3 {

    /**
     * Text size in sp, converted to pixels against the measure scope on each measure pass.
     */
    public final long textSize;

    public BaselineOffsetLayout(long textSize) {
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object receiver, Object measurableObject, Object constraintsObject) {
        MeasureScope layout = (MeasureScope) receiver;
        Measurable measurable = (Measurable) measurableObject;
        Constraints constraints = (Constraints) constraintsObject;
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        Placeable placeable = G0.b_2.measure(measurable, constraints);
        int baselinePosition = placeable.get(AlignmentLines.baseline);
        Integer baselineValue = baselinePosition;
        // Integer.MIN_VALUE is what Compose returns when the child defines no baseline, so the
        // child's full height is used instead.
        if (baselinePosition == Integer.MIN_VALUE) {
            baselineValue = null;
        }
        int capHeight = baselineValue != null ? baselineValue.intValue() : placeable.getHeight();
        // Example: a baseline of 30px and a text size of 20px give 30 - 20 × 0.727 = 15.46, so
        // offsetY is 15 and the reported height is 30 - 15 = 15.
        int offsetY = TvUiUtils.roundFloat(((float) capHeight) - (((float) TvUiUtils.roundFloat(app.aerial.ComposeRuntime.spToPx(this.textSize, layout))) * 0.727f));
        // Clamping keeps the reported height from exceeding capHeight when the scaled text size is
        // larger than capHeight.
        if (offsetY < 0) {
            offsetY = 0;
        }
        int width = placeable.getWidth();
        BindingFunction binding = new BindingFunction(placeable, offsetY, 2);
        return layout.layout(width, capHeight - offsetY, DefaultValues.emptyMap, binding);
    }
}
