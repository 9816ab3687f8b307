package app.wallpaper;

import o3.Function0;
import o3.Function2;
import Z2.Unit;

/*
 * Restart lambda that recomposes the widget backdrop with its captured
 * arguments.
 */
public final class ComposeSlotContent
implements Function2 {
    public final T.h_2 titleSlot;
    public final T.h_2 subtitleSlot;
    public final S.c_2 colors;
    public final Function0 iconSlot;
    public final float contentPadding;
    public final Function0 actionSlot;
    public final boolean enabled;
    public final Function0 leadingSlot;
    public final Function0 trailingSlot;
    public final T.h_2 headerSlot;
    public final T.h_2 footerSlot;
    public final Function0 shape;
    public final Function0 border;
    public final Function0 textStyle;
    public final String label;
    public final boolean selected;
    public final T.h_2 ripple;

    /**
     * The trailing int is not stored; every restart passes A.b_2.D(1) instead.
     */
    public ComposeSlotContent(T.h_2 bitmapArt, T.h_2 bitmapArt2, S.c_2 colors, Function0 action, float f2, Function0 action2, boolean bl, Function0 action3, Function0 action4, T.h_2 bitmapArt3, T.h_2 bitmapArt4, Function0 action5, Function0 action6, Function0 action7, String string, boolean bl2, T.h_2 bitmapArt5, int n2) {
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
        A.v_2 composer = (A.v_2)object;
        ((Integer)object2).intValue();
        int n2 = A.b_2.D((int)1);
        // Arguments go out in constructor order. Five T.h_2 and seven Function0 values sit side by
        // side, so a swap still compiles but feeds the wrong slot.
        WidgetContentKt.drawWidgetBackdrop(this.titleSlot, this.subtitleSlot, this.colors, (Function0)this.iconSlot, (float)this.contentPadding, (Function0)this.actionSlot, (boolean)this.enabled, (Function0)this.leadingSlot, (Function0)this.trailingSlot, this.headerSlot, this.footerSlot, (Function0)this.shape, (Function0)this.border, (Function0)this.textStyle, (String)this.label, (boolean)this.selected, this.ripple, composer, (int)n2);
        return Unit.INSTANCE;
    }
}
