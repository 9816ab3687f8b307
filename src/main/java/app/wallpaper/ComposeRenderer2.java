package app.wallpaper;

import app.aerial.ComposeHelpers;
import app.aerial.Composer;
import app.base.Unit;
import app.functions.Action;
import app.functions.SuspendFunction2;
import app.geometry.DefaultArt;
import app.graphics.BitmapArt;

/**
 * Composable callback that reruns drawArtwork with the fourteen captured values and the two stored
 * flag words.
 */
public final class ComposeRenderer2 implements SuspendFunction2 {
    public final boolean border;
    public final Action cornerRadius;
    public final BitmapArt end;
    public final Action fillAlpha;
    public final boolean fillType;
    public final Action isGhost;
    public final Action label;
    public final BitmapArt nestedScrollModifiers;
    public final boolean onClick;
    public final float onLongClick;
    public final Action options;
    public final DefaultArt orientation;
    public final int changed;
    public final int changed1;

    public ComposeRenderer2(BitmapArt bitmapArt, BitmapArt bitmapArt2, boolean z, boolean z2, DefaultArt defaultArt, Action action, float f, Action action2, Action action3, Action action4, Action action5, boolean z3, int i, int i2) {
        this.end = bitmapArt;
        this.nestedScrollModifiers = bitmapArt2;
        this.onClick = z;
        this.border = z2;
        this.orientation = defaultArt;
        this.cornerRadius = action;
        this.onLongClick = f;
        this.isGhost = action2;
        this.label = action3;
        this.fillAlpha = action4;
        this.options = action5;
        this.fillType = z3;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object t, Object arg2) {
        Composer composer = (Composer) t;
        ((Number) arg2).intValue();
        // The lowest bit is set on the first flag word only. changed1 goes through
        // updateChangedFlags without it. The caller's int is ignored apart from unboxing.
        int changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
        WidgetContentKt.drawArtwork(this.end, this.nestedScrollModifiers, this.onClick, this.border, this.orientation, this.cornerRadius, this.onLongClick, this.isGhost, this.label, this.fillAlpha, this.options, this.fillType, composer, changed, ComposeHelpers.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
