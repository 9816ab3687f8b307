package app.settings;

import app.tv.settings.TvUiUtils;

import ui.IconKind;

/**
 * Bundles the arguments of a TvUiUtils.SettingsRow call, including the click callback, so the row
 * can be drawn again with any composer.
 */
public final class SettingsItemContent implements o3.e_2 {
    public final IconKind iconKind;
    public final String title;
    public final R.t_2 icon;
    public final M.m_2 modifier;
    public final boolean state;
    public final o3.a_2 onClick;
    public final int changed;

    public SettingsItemContent(IconKind iconKind, String title, R.t_2 icon, M.m_2 modifier, boolean state, o3.a_2 onClick, int changed) {
        this.iconKind = iconKind;
        this.title = title;
        this.icon = icon;
        this.modifier = modifier;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        A.v_2 composer = (A.v_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only the stored flags are forwarded, with bit 0 set. The changed value passed in is only
        // checked by the cast.
        int updateChangedFlags = A.b_2.D(this.changed | 1);
        TvUiUtils.SettingsRow(this.iconKind, this.title, this.icon, this.modifier, this.state, this.onClick, composer, updateChangedFlags);
        return Z2.o_2.a;
    }
}
