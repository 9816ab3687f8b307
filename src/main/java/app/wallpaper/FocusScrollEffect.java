/*
 * The focus callback for one launcher entry. b first records the entry's package name in
 * titleState. If the container coordinates in valueState and the entry's coordinates cached under
 * its index are both still attached, it measures the entry inside the container. When needed, it
 * hands a ScrollByTask for the sizes scroll state to z3.C_2.q with the given scope. The delta
 * brings the entry's top to offset below the container top, or its bottom to the container bottom.
 */
package app.wallpaper;
import androidx.compose.runtime.MutableState;

import java.util.HashMap;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class FocusScrollEffect implements o3.a_2 {
    public final app.launcher.AppEntry item;
    public final int index;
    public final MutableState valueState;
    public final MutableState titleState;
    public final CoroutineScope scope;
    public final androidx.compose.foundation.ScrollState sizes;
    /**
     * Maps an entry index, boxed as Integer, to that entry's LayoutCoordinates; a missing or
     * detached entry ends the method without scrolling.
     */
    public final HashMap cache;
    public final float offset;

    public FocusScrollEffect(app.launcher.AppEntry item, int index, MutableState titleState, HashMap cache, androidx.compose.foundation.ScrollState sizes, float offset, CoroutineScope scope, MutableState valueState) {
        this.item = item;
        this.index = index;
        this.valueState = valueState;
        this.titleState = titleState;
        this.cache = cache;
        this.sizes = sizes;
        this.offset = offset;
        this.scope = scope;
    }

    @Override
    public final Object b() {
        String key = item.packageName;
        titleState.setValue(key);
        androidx.compose.ui.layout.LayoutCoordinates coordinates = ((androidx.compose.ui.layout.LayoutCoordinates)this.valueState.getValue());
        if(coordinates != null) {
            // Detached coordinates are treated like missing ones.
            coordinates = coordinates.isAttached()?coordinates:null;
            if(coordinates != null) {
                Integer id = index;
                androidx.compose.ui.layout.LayoutCoordinates itemCoordinates = (androidx.compose.ui.layout.LayoutCoordinates) this.cache.get(id);
                if(itemCoordinates != null) {
                    itemCoordinates = itemCoordinates.isAttached()?itemCoordinates:null;
                    if(itemCoordinates != null) {
                        // The entry's bounds expressed in the container's local space.
                        Rect bounds = coordinates.localBoundingBoxOf(itemCoordinates, false);
                        androidx.compose.foundation.ScrollState listState = this.sizes;
                        float min = 0;
                        boolean clipped = false;
                        // The first entry with the list already scrolled jumps straight back by
                        // the whole scroll value, skipping the bounds checks; for example, value
                        // 120 gives a delta of -120.
                        if (index == 0 && listState.getValue() > 0) {
                            min = -(float) listState.getValue();
                            clipped = true;
                        }
                        boolean update;
                        if(!clipped) {
                            min = bounds.getTop();
                            float opposite = bounds.getBottom();
                            min-= offset;
                            // For example, top 30 with offset 48 gives -18, which scrolls up 18 so
                            // the top lands at the offset.
                            update = (min < 0);
                            if(!update) {
                                // only scroll when the item's far edge lies past the container's extent
                                update = opposite > G0.k_2.height(coordinates);
                                if(update) {
                                    // For example, bottom 1100 in a container of height 1000
                                    // scrolls down 100. An entry lying fully inside returns
                                    // without scheduling anything.
                                    min = opposite - G0.k_2.height(coordinates);
                                } else return Z2.o_2.a;
                            }
                        }

                        ScrollByTask scroll = new ScrollByTask(listState, min);
                        z3.C_2.q(scope, null, scroll, 3);
                    }
                }
            }
        }

        return Z2.o_2.a;
    }
}
