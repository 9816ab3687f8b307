/*
 * Runs after measurement and puts the measured child at offsets that centre it in the outer box,
 * with a z-index of 0.
 */
package app.wallpaper;

import o3.Function1;
import p3.Intrinsics;
import kotlin.Unit;

/*
 * Places the inner content centered within the outer constraints.
 */
public final class CenterPlaceable
implements Function1 {
    public final androidx.compose.ui.layout.Placeable placeable;
    public final int outerWidth;
    public final int innerWidth;
    public final int outerHeight;
    public final int innerHeight;

    public CenterPlaceable(androidx.compose.ui.layout.Placeable placeable, int n2, int n3, int n4, int n5) {
        this.placeable = placeable;
        this.outerWidth = n2;
        this.innerWidth = n3;
        this.outerHeight = n4;
        this.innerHeight = n5;
    }

    @Override
    public final Object invoke(Object object) {
        androidx.compose.ui.layout.Placeable.PlacementScope placer = (androidx.compose.ui.layout.Placeable.PlacementScope)object;
        Intrinsics.checkNotNullParameter((Object)placer, "$this$layout");
        // Halves the leftover space with integer division, so an odd remainder rounds toward zero.
        // A child larger than the box gets a negative offset: for an outer height of 900 and an
        // inner height of 1066, the offset is -166 / 2 = -83.
        int n2 = (this.outerWidth - this.innerWidth) / 2;
        int n3 = (this.outerHeight - this.innerHeight) / 2;
        placer.place(this.placeable, n2, n3, 0.0F);
        return Unit.INSTANCE;
    }
}
