package app.wallpaper;

import runtime.ComposeHelpers;
import app.aerial.Composer;
import functions.Action;
import functions.SuspendFunction2;
import graphics.BitmapArt;
import base.Unit;

/**
 * Re-runs drawGlassPanel with the captured arguments. The flags passed to invoke are ignored, and
 * only the captured changedFlags are used.
 */
public final class TextFieldContent implements SuspendFunction2 {

    public final BitmapArt textStyle;

    public final BitmapArt paragraphStyle;

    public final BitmapArt spanStyle;

    public final String label;

    public final Action action;

    public final float size;

    public final Action secondAction;

    public final Action thirdAction;

    public final Action fourthAction;

    public final int changedFlags;

    public TextFieldContent(BitmapArt textStyle, BitmapArt paragraphStyle, BitmapArt spanStyle, String label, Action action, float size, Action secondAction, Action thirdAction, Action fourthAction, int changedFlags) {
        this.textStyle = textStyle;
        this.paragraphStyle = paragraphStyle;
        this.spanStyle = spanStyle;
        this.label = label;
        this.action = action;
        this.size = size;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        ((Integer) flags).intValue();
        // Sets bit 0 of the captured flags before mapping them, so the value passed on never
        // equals the raw captured value when that bit was clear.
        int updated = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        WidgetContentKt.drawGlassPanel(this.textStyle, this.paragraphStyle, this.spanStyle, this.label, this.action, this.size, this.secondAction, this.thirdAction, this.fourthAction, composer, updated);
        return Unit.INSTANCE;
    }
}
