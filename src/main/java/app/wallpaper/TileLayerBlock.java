package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The graphics layer of the tile itself (TileComponents.Tile, inner box): the same transform the
 * tile's shadow layer (GraphicsLayerDrawer mode 0) and ring layer (GraphicsLayerBlock) take, with
 * the alpha from the alpha provider alone: the snapped tile scale, press and tilt rotations, the
 * wobble (none when null), the offset animator as translation, and a camera distance that scales
 * with density.
 */
public final class TileLayerBlock implements Function1 {
    public final Function0 alphaProvider;
    public final Animatable pressAnimator;
    public final Animatable tiltAnimator;
    public final State wobble;
    public final Animatable offsetAnimator;
    public final State scale;

    public TileLayerBlock(Function0 alphaProvider, Animatable pressAnimator, Animatable tiltAnimator, State wobble,
            Animatable offsetAnimator, State scale) {
        this.alphaProvider = alphaProvider;
        this.pressAnimator = pressAnimator;
        this.tiltAnimator = tiltAnimator;
        this.wobble = wobble;
        this.offsetAnimator = offsetAnimator;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object receiver) {
        GraphicsLayerScope layer = (GraphicsLayerScope) receiver;
        Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
        TileComponents.applyTileScale(layer, ((Number) this.scale.getValue()).floatValue());
        layer.setRotationX(((Number) this.pressAnimator.getValue()).floatValue());
        layer.setRotationY(((Number) this.tiltAnimator.getValue()).floatValue());
        layer.setRotationZ(this.wobble != null ? ((Number) this.wobble.getValue()).floatValue() : 0.0f);
        long offset = S.b_2.value(this.offsetAnimator.getValue());
        layer.setTranslationX(Float.intBitsToFloat((int) (offset >> 32)));
        layer.setTranslationY(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        layer.setCameraDistance(layer.getDensity() * 14.0f);
        layer.setAlpha(((Number) this.alphaProvider.invoke()).floatValue());
        return Unit.INSTANCE;
    }
}
