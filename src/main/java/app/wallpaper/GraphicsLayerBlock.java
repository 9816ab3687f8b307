/*
 * Configures a tile's graphics layer each time the block runs. It reads three states, three
 * animatables and an alpha provider, and turns them into tile scale, three rotations, an X/Y
 * translation, camera distance and alpha. A second constructor adapts a Kotlin Function0 alpha
 * provider to the o3.Function0 type that the field stores.
 */
package app.wallpaper;
import androidx.compose.runtime.State;

import o3.Function0;
import o3.Function1;
import p3.Intrinsics;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;

/*
 * Graphics layer block for a tile: applies the tile scale, the animated
 * scale, rotation and transform origin, the camera distance and the
 * combined alpha, drawn offscreen.
 */
public final class GraphicsLayerBlock
implements Function1 {
    public final Animatable scaleX;
    public final Animatable scaleY;
    public final State rotation;
    public final Animatable transformOrigin;
    public final Function0 alpha;
    public final State translation;
    public final State sizeScale;
    public final State elevation;

    public GraphicsLayerBlock(Animatable animatable, Animatable animatable2, State rotation, Animatable animatable3, Function0 action, State valueHolder2, State valueHolder3, State valueHolder4) {
        this.scaleX = animatable;
        this.scaleY = animatable2;
        this.rotation = rotation;
        this.transformOrigin = animatable3;
        this.alpha = action;
        this.translation = valueHolder2;
        this.sizeScale = valueHolder3;
        this.elevation = valueHolder4;
    }

    @Override
    public final Object invoke(Object object) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope)object;
        Intrinsics.checkNotNullParameter((Object)graphicsLayerScope, "$this$graphicsLayer");
        // applyTileScale is fed the value of the state held in translation.
        TileComponents.applyTileScale(graphicsLayerScope, ((Number)this.translation.getValue()).floatValue());
        // Y rotation comes from the animatable named scaleX, and X rotation from the one named
        // scaleY.
        graphicsLayerScope.setRotationY(((Number)this.scaleX.getValue()).floatValue());
        graphicsLayerScope.setRotationX(((Number)this.scaleY.getValue()).floatValue());
        State valueHolder = this.rotation;
        // rotation is the only nullable input here; when it is null, Z rotation is set to 0.
        graphicsLayerScope.setRotationZ(valueHolder != null ? ((Number)valueHolder.getValue()).floatValue() : 0.0f);
        // The transformOrigin value is read as a packed long: the upper 32 bits hold the X
        // translation and the lower 32 bits hold Y, each rebuilt with intBitsToFloat.
        graphicsLayerScope.setTranslationX(Float.intBitsToFloat((int)(S.b_2.value(this.transformOrigin.getValue()) >> 32)));
        graphicsLayerScope.setTranslationY(Float.intBitsToFloat((int)(S.b_2.value(this.transformOrigin.getValue()) & 0xFFFFFFFFL)));
        // Camera distance scales with density: 14 times the density, so density 3 gives 42.
        graphicsLayerScope.setCameraDistance(graphicsLayerScope.getDensity() * (float)14);
        float f2 = ((Number)this.sizeScale.getValue()).floatValue();
        // Alpha is the provider value × elevation × sizeScale. For example, 0.8 × 0.5 × 1.0 = 0.4.
        float f3 = ((Number)this.elevation.getValue()).floatValue() * f2;
        graphicsLayerScope.setAlpha(((Number)this.alpha.invoke()).floatValue() * f3);
        T.N_2.g(graphicsLayerScope, 2);
        return Unit.INSTANCE;
    }

    /** The same block with the tile's Kotlin alpha provider (TileComponents.Tile's activate). */
    public GraphicsLayerBlock(Animatable animatable, Animatable animatable2, State rotation, Animatable animatable3, kotlin.jvm.functions.Function0 action, State valueHolder2, State valueHolder3, State valueHolder4) {
        // Converts the Kotlin provider first, so both constructors store the same o3.Function0
        // type in alpha.
        this(animatable, animatable2, rotation, animatable3, asFunction(action), valueHolder2, valueHolder3, valueHolder4);
    }

    private static Function0 asFunction(kotlin.jvm.functions.Function0 block) {
        // A null block, or one that already implements o3.Function0, is returned as it is. Any
        // other block is wrapped in an adapter whose invoke delegates to it.
        if (block == null || block instanceof Function0) {
            return (Function0) block;
        }
        return new Function0() {
            @Override
            public Object invoke() {
                return block.invoke();
            }
        };
    }
}
