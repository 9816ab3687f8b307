package app.wallpaper;

import androidx.compose.animation.core.Animatable;

/**
 * Layer blocks on the shelf scroll and the header's height: the first commit's LayerAnimationBlock
 * under the name HomeScreenKt builds them by (the same captures), which this hands on to. Kinds
 * 0, 1 and 3 (the big clock, the small left and right clocks) fade out as the shelf scrolls over
 * the header (gone at 0.625 of its height); kind 2 (the shelf tiles from the fading index on)
 * fades in (shown from 0.4 of it), so the rows below stay hidden until the shelf rises to them.
 */
public final class HeaderFadeBlock implements o3.c_2 {
    public final Animatable shelfScroll;
    public final float headerPx;
    public final int kind;
    private final LayerAnimationBlock body;

    public HeaderFadeBlock(Animatable shelfScroll, float headerPx, int kind) {
        this.shelfScroll = shelfScroll;
        this.headerPx = headerPx;
        this.kind = kind;
        this.body = new LayerAnimationBlock(shelfScroll, headerPx, kind);
    }

    @Override
    public final Object a(Object scopeArg) {
        return body.a(scopeArg);
    }
}
