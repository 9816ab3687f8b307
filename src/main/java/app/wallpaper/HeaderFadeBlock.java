package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;

/**
 * Layer blocks that fade what sits in the header band as the shelf scrolls over it: fully
 * visible at scroll 0, gone once the scroll reaches the header's height. Kinds 0 to 3 are the big
 * clock, the small left clock, the shelf tiles from the fading index on and the small right
 * clock; all fade alike.
 */
public final class HeaderFadeBlock implements o3.c_2 {
    public final Animatable shelfScroll;
    public final float headerPx;
    public final int kind;

    public HeaderFadeBlock(Animatable shelfScroll, float headerPx, int kind) {
        this.shelfScroll = shelfScroll;
        this.headerPx = headerPx;
        this.kind = kind;
    }

    @Override
    public final Object a(Object scopeArg) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3: {
                GraphicsLayerScope scope = (GraphicsLayerScope) scopeArg;
                float scroll = ((Number) this.shelfScroll.getValue()).floatValue();
                float fade = this.headerPx > 0.0F ? scroll / this.headerPx : (scroll > 0.0F ? 1.0F : 0.0F);
                scope.setAlpha(1.0F - Math.max(0.0F, Math.min(1.0F, fade)));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("HeaderFadeBlock kind " + this.kind);
        }
    }
}
