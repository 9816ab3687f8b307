/*
 * Replays a stored call to WidgetContentKt.drawGlassPanel. invoke casts the Composer, unboxes the
 * flag argument, and passes the three images, label, four actions and size unchanged. The stored
 * changed mask is passed too, after its lowest bit is set and it goes through
 * ComposeHelpers.updateChangedFlags.
 */
package app.wallpaper;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import functions.SuspendFunction2;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;

public final class TextFieldContent implements SuspendFunction2 {

    /**
     * This field and the next two are ImageBitmap values, passed to drawGlassPanel in declaration
     * order.
     */
    public final ImageBitmap textStyle;

    public final ImageBitmap paragraphStyle;

    public final ImageBitmap spanStyle;

    public final String label;

    public final Function0 action;

    /**
     * Passed between action and secondAction, matching drawGlassPanel's parameter order.
     */
    public final float size;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final int changedFlags;

    public TextFieldContent(ImageBitmap textStyle, ImageBitmap paragraphStyle, ImageBitmap spanStyle, String label, Function0 action, float size, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int changedFlags) {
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
        int updated = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        WidgetContentKt.drawGlassPanel(this.textStyle, this.paragraphStyle, this.spanStyle, this.label, this.action, this.size, this.secondAction, this.thirdAction, this.fourthAction, composer, updated);
        return Unit.INSTANCE;
    }
}
