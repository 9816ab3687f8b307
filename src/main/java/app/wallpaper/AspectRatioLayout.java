/*
 * Measures one child at a fixed width-to-height ratio and reports the full incoming size as its
 * own. The ratio test decides which incoming side the child matches, and the other side follows
 * from the ratio. Placement goes to CenterPlaceable, which gets the outer and inner sizes.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function3;
import p3.Intrinsics;
import androidx.compose.ui.unit.Constraints;

/*
 * Layout block that measures the child at the given aspect ratio inside
 * the incoming maximum size and centres it.
 */
public final class AspectRatioLayout
implements Function3 {
    public final float aspectRatio;

    public AspectRatioLayout(float f2) {
        this.aspectRatio = f2;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope)object;
        androidx.compose.ui.layout.Measurable measurable = (androidx.compose.ui.layout.Measurable)object2;
        Constraints constraints = (Constraints)object3;
        Intrinsics.checkNotNullParameter((Object)measureScope, "$this$layout");
        Intrinsics.checkNotNullParameter((Object)measurable, "measurable");
        int n2 = G0.a_2.h(G0.a_2.value(constraints));
        int n3 = G0.a_2.g(G0.a_2.value(constraints));
        // If the box is wider than the ratio, the child takes the full width and a height of width
        // / ratio; otherwise it takes the full height. For example, 1600×900 at ratio 1.5 gives
        // 1.78 > 1.5, so the child is 1600×1066, taller than the box.
        int n4 = (float)n2 / (float)n3 > this.aspectRatio ? 1 : 0;
        int n5 = n4 != 0 ? n2 : (int)((float)n3 * this.aspectRatio);
        int n6 = n4 != 0 ? (int)((float)n2 / this.aspectRatio) : n3;
        // A negative ratio makes one fitted side negative; that case hands the shown message to
        // G0.h_2.a before measuring.
        if (!(n5 >= 0 & n6 >= 0)) {
            G0.h_2.a("width and height must be >= 0");
        }
        // Each dimension gets the same fitted value as both bounds, so the child is measured at
        // exactly n5 by n6.
        androidx.compose.ui.layout.Placeable placeable = G0.b_2.measure(measurable, G0.b_2.g(n5, n5, n6, n6));
        return measureScope.layout(n2, n3, a3.x_2.i, new CenterPlaceable(placeable, n2, n5, n3, n6));
    }
}
