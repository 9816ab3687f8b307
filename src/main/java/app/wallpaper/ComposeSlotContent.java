/*
 * Re-invokes WidgetContentKt.drawWidgetBackdrop with seventeen captured values and the current
 * composer. The values are five bitmaps, a rectangle, seven callbacks, a float, two flags and a
 * string. The Integer argument is unboxed, but its value plays no part.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;

/*
 * Restart lambda that recomposes the widget backdrop with its captured
 * arguments.
 */
public final class ComposeSlotContent
implements Function2 {
    /**
     * The seventeen fields are passed to drawWidgetBackdrop in declaration order. Each field's
     * name was given to the constructor parameter that fills it, but the names do not match the
     * types: several "slot" fields hold bitmaps, and shape, border and textStyle hold callbacks.
     * Go by the type when reordering, and change the constructor, the fields and the call
     * together.
     */
    public final ImageBitmap titleSlot;
    public final ImageBitmap subtitleSlot;
    public final Rect colors;
    public final Function0 iconSlot;
    public final float contentPadding;
    public final Function0 actionSlot;
    public final boolean enabled;
    public final Function0 leadingSlot;
    public final Function0 trailingSlot;
    public final ImageBitmap headerSlot;
    public final ImageBitmap footerSlot;
    public final Function0 shape;
    public final Function0 border;
    public final Function0 textStyle;
    public final String label;
    public final boolean selected;
    public final ImageBitmap ripple;

    public ComposeSlotContent(ImageBitmap bitmapArt, ImageBitmap bitmapArt2, Rect colors, Function0 action, float f2, Function0 action2, boolean bl, Function0 action3, Function0 action4, ImageBitmap bitmapArt3, ImageBitmap bitmapArt4, Function0 action5, Function0 action6, Function0 action7, String string, boolean bl2, ImageBitmap bitmapArt5, int n2) {
        this.titleSlot = bitmapArt;
        this.subtitleSlot = bitmapArt2;
        this.colors = colors;
        this.iconSlot = action;
        this.contentPadding = f2;
        this.actionSlot = action2;
        this.enabled = bl;
        this.leadingSlot = action3;
        this.trailingSlot = action4;
        this.headerSlot = bitmapArt3;
        this.footerSlot = bitmapArt4;
        this.shape = action5;
        this.border = action6;
        this.textStyle = action7;
        this.label = string;
        this.selected = bl2;
        this.ripple = bitmapArt5;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The mask is built from the constant 1 rather than from any captured changed bits, so
        // every restart passes the same value.
        int n2 = A.b_2.D(1);
        WidgetContentKt.drawWidgetBackdrop(this.titleSlot, this.subtitleSlot, this.colors, this.iconSlot, this.contentPadding, this.actionSlot, this.enabled, this.leadingSlot, this.trailingSlot, this.headerSlot, this.footerSlot, this.shape, this.border, this.textStyle, this.label, this.selected, this.ripple, composer, n2);
        return Unit.INSTANCE;
    }
}
