package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The graphics layer of the tile itself (TileComponents.Tile, inner box), under the name
 * TileComponents builds it by: the first commit's LayoutBlock (the same captures): the snapped
 * tile scale, press and tilt rotations, the wobble (none when null), the offset animator as
 * translation, a camera distance that scales with density, the alpha from the alpha provider, and
 * the tile's rounded corners as its clip.
 */
public final class TileLayerBlock implements Function1 {
    public final Function1 block;

    public TileLayerBlock(Function0 alphaProvider, Animatable pressAnimator, Animatable tiltAnimator, State wobble,
            Animatable offsetAnimator, State scale) {
        this.block = LayoutBlockKt.tileLayerBlock(alphaProvider, pressAnimator, tiltAnimator, wobble, offsetAnimator, scale);
    }

    @Override
    public Object invoke(Object receiver) {
        return this.block.invoke(receiver);
    }
}
