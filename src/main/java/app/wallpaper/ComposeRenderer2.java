/*
 * Stores every argument of WidgetContentKt.drawArtwork so the call can be replayed as a
 * two-argument function that receives a Composer and an int, returning Unit.
 */
package app.wallpaper;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.SuspendFunction2;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public final class ComposeRenderer2 implements SuspendFunction2 {
    public final boolean border;
    public final Function0 cornerRadius;
    public final ImageBitmap end;
    public final Function0 fillAlpha;
    public final boolean fillType;
    public final Function0 isGhost;
    public final Function0 label;
    public final ImageBitmap nestedScrollModifiers;
    public final boolean onClick;
    public final float onLongClick;
    public final Function0 options;
    public final Rect orientation;
    /**
     * The two flag words for drawArtwork. invoke ORs 1 into changed before passing it through
     * ComposeHelpers.updateChangedFlags, while changed1 goes through that helper without the OR.
     */
    public final int changed;
    public final int changed1;

    /**
     * Fields are assigned in parameter order, and invoke passes them back to drawArtwork in that
     * same order.
     */
    public ComposeRenderer2(ImageBitmap bitmapArt, ImageBitmap bitmapArt2, boolean z, boolean z2, Rect defaultArt, Function0 action, float f, Function0 action2, Function0 action3, Function0 action4, Function0 action5, boolean z3, int i, int i2) {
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
        int changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
        // The arguments follow the constructor's order, with the Composer and the two derived flag
        // values added at the end.
        WidgetContentKt.drawArtwork(this.end, this.nestedScrollModifiers, this.onClick, this.border, this.orientation, this.cornerRadius, this.onLongClick, this.isGhost, this.label, this.fillAlpha, this.options, this.fillType, composer, changed, ComposeHelpers.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
