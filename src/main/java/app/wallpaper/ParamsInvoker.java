/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * Composer. Kind 0 forwards to AppMenus.IconTextButton and kind 1 to StringResources.render. Both
 * pass the stored changed mask, with its lowest bit set, through
 * ComposeHelpers.updateChangedFlags, and both pass defaults as stored. The same untyped fields
 * hold different values per kind, so each cast in invoke must match what that kind's constructor
 * stored.
 */
package app.wallpaper;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import lists.StringResources;
import modifier.LayoutAlignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;
import padding.PaddingSpec;
import padding.TextFieldStyle;
import androidx.compose.ui.focus.FocusRequester;
import graphics.ArtVersion;
import ui.IconKind;
import scrolling.ScrollPosition;
import gestures.GestureSpec;
import arrangement.ItemArrangement;
import kotlin.Unit;

public final class ParamsInvoker implements SuspendFunction2 {
    /**
     * 0 or 1 depending on the constructor; invoke treats any value other than 0 as kind 1.
     */
    public final int kind;

    public final Object primary;

    public final Object secondary;

    public final Object handler;

    public final Modifier modifier;

    public final Object alignment;

    public final boolean enabled;

    public final Object extra;

    public final Object style;

    public final Object content;

    public final int changed;

    public final int defaults;

    /**
     * Field mapping for kind 0: primary holds the icon, secondary the label, handler onClick,
     * alignment the FocusRequester, extra a string, style the tint and content an Integer.
     */
    public ParamsInvoker(IconKind icon, String label, Function0 onClick, Modifier modifier, FocusRequester receiver, boolean enabled, String extra, androidx.compose.ui.graphics.Color tint, Integer content, int changed, int defaults) {
        this.kind = 0;
        this.primary = icon;
        this.secondary = label;
        this.handler = onClick;
        this.modifier = modifier;
        this.alignment = receiver;
        this.enabled = enabled;
        this.extra = extra;
        this.style = tint;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Field mapping for kind 1: primary holds the scroll state, secondary the padding, extra the
     * gestures, handler the arrangement, alignment a LayoutAlignment, style a TextFieldStyle and
     * content the Function1.
     */
    public ParamsInvoker(Modifier modifier, ScrollPosition state, PaddingSpec padding, GestureSpec gestures, boolean enabled, ItemArrangement arrangement, LayoutAlignment alignment, TextFieldStyle style, Function1 content, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.primary = state;
        this.secondary = padding;
        this.extra = gestures;
        this.enabled = enabled;
        this.handler = arrangement;
        this.alignment = alignment;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flags).getClass();
                int updated = ComposeHelpers.updateChangedFlags(this.changed | 1);
                // A field holding the wrong type for this kind makes a cast here throw
                // ClassCastException, so any change to a constructor must be mirrored in these
                // casts.
                AppMenus.IconTextButton((IconKind) this.primary, (String) this.secondary, (Function0) this.handler, this.modifier, (FocusRequester) this.alignment, this.enabled, (String) this.extra, (androidx.compose.ui.graphics.Color) this.style, (Integer) this.content, composer, updated, this.defaults);
                break;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) flags).getClass();
                int updated2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                // Kind 1, like kind 0, passes defaults unmapped.
                int updated3 = this.defaults;
                // Arguments are cast back in kind 1's constructor order, with extra read as
                // gestures and handler as arrangement.
                StringResources.render(this.modifier, (ScrollPosition) this.primary, (PaddingSpec) this.secondary, (GestureSpec) this.extra, this.enabled, (ItemArrangement) this.handler, (LayoutAlignment) this.alignment, (TextFieldStyle) this.style, (Function1) this.content, composer, updated2, updated3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
