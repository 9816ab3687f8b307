/*
 * Composable bodies for icons and labels, chosen by kind. Kinds 0 to 5 take a colour, the composer
 * and change flags; kind 6 carries its row data in fields and takes four arguments instead. Each
 * three-argument branch first works out whether the colour changed, then either draws or lets the
 * composer skip the group. Kind 6 forwards its fields, together with the glass state's active
 * flag, to IconTextRows.IconTextRow. getArity reports which call shape an instance expects.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;
import T.Color;
import kotlin.Unit;
import app.orchard.tv.R;
import kotlin.jvm.functions.Function3;
import ui.IconKind;
import ui.SymbolIcons;
import ui.TextStyles;
import androidx.compose.ui.text.TextStyle;

/**
 * Callable with three arguments (a Color, the composer, a flags Int); kind picks what is drawn.
 * Kind 0 is the chevron, kind 1 the title, 3 to 5 the PIN pad's erase key and input-mode
 * choices, and any other kind the subtitle.
 */
public final class IconTextContent implements Function3, kotlin.jvm.functions.Function4, kotlin.jvm.internal.FunctionBase {
    /**
     * Single shared instances of kinds 0 to 2, created in the static block and wrapped by
     * ComposableConstants.
     */
    public static final IconTextContent CHEVRON_LEFT;
    public static final IconTextContent SUBTITLE;
    public static final IconTextContent TITLE;
    public final int kind;

    static {
        IconTextContent iconTextContent = new IconTextContent(0);
        CHEVRON_LEFT = iconTextContent;
        IconTextContent iconTextContent2 = new IconTextContent(1);
        TITLE = iconTextContent2;
        IconTextContent iconTextContent3 = new IconTextContent(2);
        SUBTITLE = iconTextContent3;
    }

    public IconTextContent(int i4) {
        this.kind = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                long color = T.u_2.value(obj);
                Composer composer = (Composer) obj2;
                int i4 = ((Number) obj3).intValue();
                // When bits 1 and 2 are both clear, the caller gave no change state for the
                // colour, so it is computed here: 4 if composer.changed reports a new value, 2 if
                // not. For example, flags 0 with an unchanged colour become 2.
                if ((i4 & 6) == 0) {
                    i4 |= composer.changed(color) ? 4 : 2;
                }
                // The mask 19 keeps bits 0, 1 and 4, and the first argument is false only when
                // they equal 18, meaning bits 1 and 4 are set and bit 0 is clear. Flags 18
                // therefore allow a skip, while flags 19 or 20 do not.
                if (composer.shouldExecute((i4 & 19) != 18, i4 & 1)) {
                    // i4 << 3 & 112 moves the colour's change slot from bits 1-3 up to bits 4-6,
                    // the icon call's second parameter.
                    SymbolIcons.Icon(IconKind.ChevronLeft, color, 18, null, 0.0f, composer, i4 << 3 & 112 | 390, 24);
                } else {
                    // Skipping keeps the content emitted by the previous composition of this
                    // group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                long color2 = T.u_2.value(obj);
                Composer composer2 = (Composer) obj2;
                int i5 = ((Number) obj3).intValue();
                if ((i5 & 6) == 0) {
                    i5 |= composer2.changed(color2) ? 4 : 2;
                }
                if (composer2.shouldExecute((i5 & 19) != 18, i5 & 1)) {
                    j1.g_2.d(k.z_2.E(R.string.tv_wallpaper_title, composer2), null, app.text.convert.K_2.a(TextStyles.labelLarge, color2, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, composer2, 0, 1018);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
            case 4:
            case 5: {
                // The PIN pad's erase key (3) and its two input-mode choices, digits (4) and
                // arrows (5).
                long keyColor = T.u_2.value(obj);
                Composer keyComposer = (Composer) obj2;
                int keyFlags = ((Number) obj3).intValue();
                if ((keyFlags & 6) == 0) {
                    keyFlags |= keyComposer.changed(keyColor) ? 4 : 2;
                }
                if (keyComposer.shouldExecute((keyFlags & 19) != 18, keyFlags & 1)) {
                    // Kind 3 draws the same chevron as kind 0, but at 24 instead of 18.
                    if (this.kind == 3) {
                        SymbolIcons.Icon(IconKind.ChevronLeft, keyColor, 24, null, 0.0f, keyComposer, keyFlags << 3 & 112 | 390, 24);
                    } else {
                        // Kinds 4 and 5 differ only in the string resource they look up.
                        j1.g_2.d(k.z_2.E(this.kind == 4 ? 2131493099 : 2131493100, keyComposer), null, app.text.convert.K_2.a(TextStyles.labelLarge, keyColor, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, keyComposer, 0, 1018);
                    }
                } else {
                    keyComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                long color3 = T.u_2.value(obj);
                Composer composer3 = (Composer) obj2;
                int i6 = ((Number) obj3).intValue();
                if ((i6 & 6) == 0) {
                    i6 |= composer3.changed(color3) ? 4 : 2;
                }
                if (composer3.shouldExecute((i6 & 19) != 18, i6 & 1)) {
                    j1.g_2.d(k.z_2.E(R.string.tv_wallpaper_subtitle, composer3), null, app.text.convert.K_2.a(TextStyles.labelLarge, color3, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, composer3, 0, 1018);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 6 (AppMenus.IconTextButton's row content): its flag, badge, glyph, text, colour and the
     * trailing mark that AppMenus calls contentDescription ("›" on rows that open another list).
     */
    public boolean flag;
    /**
     * These row fields are set only by the kind 6 constructor; other kinds leave them null.
     */
    public Integer badge;
    public IconKind glyph;
    public String text;
    public androidx.compose.ui.graphics.Color highlighted;
    public String contentDescription;

    /**
     * Always creates kind 6, so getArity reports four arguments for it.
     */
    public IconTextContent(boolean flag, Integer badge, IconKind glyph, String text, androidx.compose.ui.graphics.Color highlighted, String contentDescription) {
        this.kind = 6;
        this.flag = flag;
        this.badge = badge;
        this.glyph = glyph;
        this.text = text;
        this.highlighted = highlighted;
        this.contentDescription = contentDescription;
    }

    /** Kind 6 is called with four arguments, the others with three (Kotlin's casts read this arity). */
    @Override
    public int getArity() {
        return this.kind == 6 ? 4 : 3;
    }

    /** The pressable's content (row scope, glass state, composer, flags): kind 6 only. */
    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changed) {
        // Only the state argument is read, and it must be a GlassState; scope and the incoming
        // flags are ignored, and 0 is passed as IconTextRow's flags.
        IconTextRows.IconTextRow(this.glyph, this.text, ((app.film.GlassState) state).getActive(), this.highlighted, this.badge,
                this.contentDescription, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
