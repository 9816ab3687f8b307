/*
 * Stores every argument of TvUiUtils.SliderSettingRow, including the defaults value, and forwards
 * them unchanged when i is called with a Composer.
 */
package app.settings;
import androidx.compose.runtime.Composer;

import app.tv.settings.TvUiUtils;

import ui.IconKind;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderSettingRowContent implements o3.e_2 {
    /**
     * Here icon is an IconKind, unlike the FocusRequester field named icon in SettingsItemContent.
     */
    public final IconKind icon;
    public final String title;
    public final float level;
    public final String valueLabel;
    public final int steps;
    public final Function1 onChange;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SliderSettingRowContent(IconKind icon, String title, float level, String valueLabel, int steps, Function1 onChange, Modifier modifier, Function0 onClick, int changed, int defaults) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed is ORed with 1 before A.b_2.D, while defaults passes through untouched as the
        // final argument. For example, changed 0 yields A.b_2.D(1).
        int flags = A.b_2.D(this.changed | 1);
        TvUiUtils.SliderSettingRow(this.icon, this.title, this.level, this.valueLabel, this.steps, this.onChange, this.modifier, this.onClick, composer, flags, this.defaults);
        return Z2.o_2.a;
    }
}
