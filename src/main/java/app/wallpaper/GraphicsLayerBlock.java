package app.wallpaper;

import o3.Function0;
import o3.Function1;
import p3.Intrinsics;
import Z2.Unit;

/*
 * Graphics layer block for a tile: applies the tile scale, the animated
 * scale, rotation and transform origin, the camera distance and the
 * combined alpha, drawn offscreen.
 */
public final class GraphicsLayerBlock
implements Function1 {
    public final l.c_2 scaleX;
    public final l.c_2 scaleY;
    public final A.o1_2 rotation;
    public final l.c_2 transformOrigin;
    public final Function0 alpha;
    public final A.o1_2 translation;
    public final A.o1_2 sizeScale;
    public final A.o1_2 elevation;

    public GraphicsLayerBlock(l.c_2 animatable, l.c_2 animatable2, l.B_2 rotation, l.c_2 animatable3, Function0 action, A.o1_2 valueHolder2, A.o1_2 valueHolder3, A.o1_2 valueHolder4) {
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
        T.N_2 graphicsLayerScope = (T.N_2)object;
        Intrinsics.checkNotNullParameter((Object)graphicsLayerScope, (String)"$this$graphicsLayer");
        // Whatever the field names say, the translation holder is what feeds the tile scale.
        TileComponents.applyTileScale(graphicsLayerScope, (float)((Number)this.translation.getValue()).floatValue());
        graphicsLayerScope.i(((Number)this.scaleX.d()).floatValue());
        graphicsLayerScope.h(((Number)this.scaleY.d()).floatValue());
        A.o1_2 valueHolder = this.rotation;
        // A null rotation holder means no rotation.
        graphicsLayerScope.j(valueHolder != null ? ((Number)valueHolder.getValue()).floatValue() : 0.0f);
        // transformOrigin packs two floats in one long: x in the high 32 bits, y in the low 32.
        graphicsLayerScope.u(Float.intBitsToFloat((int)(((S.b_2)this.transformOrigin.d()).a >> 32)));
        graphicsLayerScope.v(Float.intBitsToFloat((int)(((S.b_2)this.transformOrigin.d()).a & 0xFFFFFFFFL)));
        // The 14 is multiplied by the scope's z.a() factor.
        graphicsLayerScope.d(graphicsLayerScope.z.a() * (float)14);
        float f2 = ((Number)this.sizeScale.getValue()).floatValue();
        // Final alpha is the product of three factors, so any one at zero hides the tile. Example:
        // alpha 0.8, elevation 0.5 and sizeScale 1 give 0.4.
        float f3 = ((Number)this.elevation.getValue()).floatValue() * f2;
        graphicsLayerScope.c(((Number)this.alpha.invoke()).floatValue() * f3);
        graphicsLayerScope.g(2);
        return Unit.INSTANCE;
    }
}
