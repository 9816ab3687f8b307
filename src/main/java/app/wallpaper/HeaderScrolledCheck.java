package app.wallpaper;

import androidx.compose.animation.core.Animatable;

/**
 * The derived check whether the shelf has scrolled past the header: the first commit's
 * ThresholdState under the name HomeScreenKt builds it by (the same captures), which this hands on
 * to: the shelf scroll (px) is beyond half the header's height (px).
 */
public final class HeaderScrolledCheck implements o3.a_2 {
    public final Animatable shelfScroll;
    public final float headerPx;
    private final ThresholdState body;

    public HeaderScrolledCheck(Animatable shelfScroll, float headerPx) {
        this.shelfScroll = shelfScroll;
        this.headerPx = headerPx;
        this.body = new ThresholdState(shelfScroll, headerPx);
    }

    @Override
    public final Object b() {
        return body.invoke();
    }
}
