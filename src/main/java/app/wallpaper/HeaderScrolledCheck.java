package app.wallpaper;

import androidx.compose.animation.core.Animatable;

/**
 * The derived check whether the shelf has scrolled past the header: the shelf scroll (px) is
 * beyond the header's height (px).
 */
public final class HeaderScrolledCheck implements o3.a_2 {
    public final Animatable shelfScroll;
    public final float headerPx;

    public HeaderScrolledCheck(Animatable shelfScroll, float headerPx) {
        this.shelfScroll = shelfScroll;
        this.headerPx = headerPx;
    }

    @Override
    public final Object b() {
        return ((Number) this.shelfScroll.getValue()).floatValue() > this.headerPx;
    }
}
