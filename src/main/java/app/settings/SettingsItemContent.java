/*
 * Captures the arguments of TvUiUtils.SettingsRow and replays them with the Composer passed to i,
 * so the row can be composed later through a two-argument callback.
 */
package app.settings;
import androidx.compose.runtime.Composer;

import app.tv.settings.TvUiUtils;

import ui.IconKind;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemContent implements o3.e_2 {
    public final IconKind iconKind;
    public final String title;
    public final FocusRequester icon;
    public final Modifier modifier;
    public final boolean state;
    public final Function0 onClick;
    public final int changed;

    public SettingsItemContent(IconKind iconKind, String title, FocusRequester icon, Modifier modifier, boolean state, Function0 onClick, int changed) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored changed value is ORed with 1 before A.b_2.D; for example, changed 6 becomes
        // 7.
        int updateChangedFlags = A.b_2.D(this.changed | 1);
        TvUiUtils.SettingsRow(this.iconKind, this.title, this.icon, this.modifier, this.state, this.onClick, composer, updateChangedFlags);
        return Z2.o_2.a;
    }
}
