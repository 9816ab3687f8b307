/*
 * Holds several small callbacks in one class, selected by $switching_field. Each callback reads or
 * writes the two MutableStates it was built with, and what those states hold differs by case. Case
 * 0 records an element's root offset and the root size. Case 1 plays a navigation sound and
 * forwards a direction. Cases 2 and 4 create a MirrorView and attach its surface to a player. Case
 * 3 and the default detach a view's surface from a player.
 */
package app.film;

import androidx.media3.common.Player;
import aerial.mitv.InputAction;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.core.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import intrinsics.Intrinsics;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import android.content.Context;
import android.view.SurfaceView;

public final class GlassSurfaceLambda implements Function1 {
    public final int $switching_field;
    public final MutableState $sizeState;
    public final MutableState $surfaceState;

    public GlassSurfaceLambda(MutableState mutableState, MutableState mutableState2, int i) {
        this.$switching_field = i;
        this.$sizeState = mutableState;
        this.$surfaceState = mutableState2;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$switching_field) {
            case 0:
                {
                    // LiquidGlassModifier builds case 0 with its offset state first, so the root
                    // offset goes there and the root size goes into the second state.
                    LayoutCoordinates layoutScope = (LayoutCoordinates) arg;
                    Intrinsics.checkNotNullParameter(layoutScope, "c");
                    // Mapping offset 0 to the root gives the element's top-left corner in root
                    // coordinates, which updateShaderMatrix later negates.
                    long position = S.b_2.localToRoot(layoutScope, 0L);
                    this.$sizeState.setValue(S.b_2.box(position));
                    // walk up to the root and store its size
                    while (true) {
                        // The loop climbs parents until none is left, so the stored size belongs
                        // to the outermost layout, not to the element.
                        LayoutCoordinates layoutScopeParent = layoutScope.getParentLayoutCoordinates();
                        if (layoutScopeParent == null) {
                            IntSize measured = G0.k_2.size(layoutScope);
                            this.$surfaceState.setValue(measured);
                            return Unit.INSTANCE;
                        }
                        layoutScope = layoutScopeParent;
                    }
                }
            case 1:
                {
                    // In this case $sizeState holds a float progress and $surfaceState holds a
                    // function that receives the direction.
                    Integer direction = (Integer) arg;
                    int iIntValue = direction;
                    State progress = this.$sizeState;
                    // A positive step at 0.999 or above, or a negative step at 0.001 or below,
                    // hits the end of the range. For example, direction 1 at progress 1.0 plays
                    // the limit sound instead of the move sound.
                    if (iIntValue > 0 && ((Number) progress.getValue()).floatValue() >= 0.999f
                            || iIntValue < 0 && ((Number) progress.getValue()).floatValue() <= 0.001f) {
                        AppHelper.setLastFiredTime(AppHelper.getMoveEventTime());
                        AppHelper.playSound(9, InputAction.Limit);
                    } else {
                        AppHelper.playSound(AppHelper.getNavDirection(), InputAction.Move);
                    }
                    ((Function1) this.$surfaceState.getValue()).invoke(direction);
                    break;
                }
            case 2:
                {
                    Context context = (Context) arg;
                    Intrinsics.checkNotNullParameter(context, "ctx");
                    // The new view's SurfaceView is published through $sizeState before the
                    // player, if any, is pointed at it. With no player, the view is returned
                    // unattached.
                    MirrorView surfaceHostView = new MirrorView(context);
                    SurfaceView surface = surfaceHostView.getSurface();
                    this.$sizeState.setValue(surface);
                    Player player = (Player) this.$surfaceState.getValue();
                    if (player != null) {
                        SurfaceView surface1 = surfaceHostView.getSurface();
                        player.setVideoSurfaceView(surface1);
                    }
                    return surfaceHostView;
                }
            case 3:
                {
                    MirrorView surfaceHostView = (MirrorView) arg;
                    Intrinsics.checkNotNullParameter(surfaceHostView, "it");
                    // In this case $sizeState is read as the player, and only this view's surface
                    // is passed for clearing.
                    Player player2 = (Player) this.$sizeState.getValue();
                    if (player2 != null) {
                        SurfaceView surface = surfaceHostView.getSurface();
                        player2.clearVideoSurfaceView(surface);
                    }
                    // The second state is reset even when there is no player.
                    this.$surfaceState.setValue(null);
                    break;
                }
            case 4:
                {
                    Context context = (Context) arg;
                    Intrinsics.checkNotNullParameter(context, "ctx");
                    // Performs the same steps as case 2.
                    MirrorView surfaceHostView2 = new MirrorView(context);
                    SurfaceView surface = surfaceHostView2.getSurface();
                    this.$sizeState.setValue(surface);
                    Player player3 = (Player) this.$surfaceState.getValue();
                    if (player3 != null) {
                        SurfaceView surface1 = surfaceHostView2.getSurface();
                        player3.setVideoSurfaceView(surface1);
                    }
                    return surfaceHostView2;
                }
            default:
                {
                    MirrorView surfaceHostView = (MirrorView) arg;
                    Intrinsics.checkNotNullParameter(surfaceHostView, "it");
                    // Performs the same steps as case 3.
                    Player player4 = (Player) this.$sizeState.getValue();
                    if (player4 != null) {
                        SurfaceView surface = surfaceHostView.getSurface();
                        player4.clearVideoSurfaceView(surface);
                    }
                    this.$surfaceState.setValue(null);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
