package app.settings;

import app.tv.settings.TvUiUtils;

import ui.IconKind;

/**
 * Keeps every argument of TvUiUtils.SliderSettingRow, including changed and defaults, so the row
 * can be re-run with a composer.
 */
public final class SliderSettingRowContent implements o3.e_2 {
    public final IconKind icon;
    public final String title;
    public final float level;
    public final String valueLabel;
    public final int steps;
    public final o3.c_2 onChange;
    public final M.m_2 modifier;
    public final o3.a_2 onClick;
    public final int changed;
    public final int defaults;

    public SliderSettingRowContent(IconKind icon, String title, float level, String valueLabel, int steps, o3.c_2 onChange, M.m_2 modifier, o3.a_2 onClick, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.level = level;
        this.valueLabel = valueLabel;
        this.steps = steps;
        this.onChange = onChange;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        A.v_2 composer = (A.v_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on in the changed flags. defaults is passed through unchanged as the
        // last argument.
        int flags = A.b_2.D(this.changed | 1);
        TvUiUtils.SliderSettingRow(this.icon, this.title, this.level, this.valueLabel, this.steps, this.onChange, this.modifier, this.onClick, composer, flags, this.defaults);
        return Z2.o_2.a;
    }
}
