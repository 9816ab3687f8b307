package app.wallpaper;

import androidx.compose.animation.core.Animatable;

/**
 * Layer and offset blocks of the home screen on one of its Animatables: the first commit's
 * GraphicsOffsetAction under the name HomeScreenKt builds them by (the same captures), which this
 * hands on to. 0: the shelf's offset, moved up by the shelf scroll (px, rounded); 1: the status
 * pill's layer, which fades out at twice the pace of the static emphasis.
 */
public final class ShelfOffsetBlock implements o3.c_2 {
    public final Animatable animatable;
    public final int kind;
    private final GraphicsOffsetAction body;

    public ShelfOffsetBlock(Animatable animatable, int kind) {
        this.animatable = animatable;
        this.kind = kind;
        this.body = new GraphicsOffsetAction(animatable, kind);
    }

    @Override
    public final Object a(Object scope) {
        return body.a(scope);
    }
}
