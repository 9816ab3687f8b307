package app.launcher;

import ui.IconKind;

/**
 * Mask 0 shows everything with both margins. Mask 9 hides the badge and title. Mask 64 leaves
 * iconStyle null.
 */
public final class LabelStyle {
    public final Integer marginStart;
    public final Integer marginTop;
    public final boolean showBadge;
    public final boolean showIcon;
    public final boolean showTitle;
    public final boolean visible;
    public final IconKind iconStyle;

    // A set bit in the mask turns the matching flag off or the matching value to null.
    public LabelStyle(Integer marginStart, Integer marginTop, IconKind style, int i) {
        this.showBadge = (i & 1) == 0;
        if ((i & 2) != 0) {
            marginStart = null;
        }
        this.marginStart = marginStart;
        if ((i & 4) != 0) {
            marginTop = null;
        }
        this.marginTop = marginTop;
        this.showTitle = (i & 8) == 0;
        this.showIcon = (i & 16) == 0;
        this.visible = (i & 32) == 0;
        this.iconStyle = (i & 64) != 0 ? null : style;
    }
}
