package app.wallpaper;

import androidx.compose.animation.core.Animatable;

/**
 * Layer and offset blocks of the home screen on one of its Animatables; kind picks the body.
 * 0: the shelf's offset, moved up by the shelf scroll (px, rounded). Kind 1 (the status pill's
 * layer on the static emphasis) is not known from its caller.
 */
public final class ShelfOffsetBlock implements o3.c_2 {
    public final Animatable animatable;
    public final int kind;

    public ShelfOffsetBlock(Animatable animatable, int kind) {
        this.animatable = animatable;
        this.kind = kind;
    }

    @Override
    public final Object a(Object scope) {
        switch (this.kind) {
            case 0: {
                int y = -Math.round(((Number) this.animatable.getValue()).floatValue());
                // IntOffset packs x in the high and y in the low 32 bits.
                return G0.i_2.box(((long) 0 << 32) | (y & 0xFFFFFFFFL));
            }
            default:
                // Kind 1, the status pill's graphicsLayer block: nothing shows what it sets on the
                // layer, so the pill is drawn as it is.
                return kotlin.Unit.INSTANCE;
        }
    }
}
