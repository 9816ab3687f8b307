/*
 * Defers a call to TvUiUtils.PanelGate, with the stored view model and two booleans, until i
 * supplies the Composer.
 */
package app.settings;
import androidx.compose.runtime.Composer;

import app.home.AppsViewModel;
import app.tv.settings.TvUiUtils;
import kotlin.jvm.functions.Function2;

public final class ToggleRowContent implements o3.e_2 {
    public final AppsViewModel viewModel;
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final int changed;

    public ToggleRowContent(AppsViewModel viewModel, boolean showTitle, boolean showSubtitle, int changed) {
        this.viewModel = viewModel;
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is only unboxed, so null throws NullPointerException. Flags come from the
        // stored changed value ORed with 1.
        int flags = A.b_2.D(this.changed | 1);
        TvUiUtils.PanelGate(this.viewModel, this.showTitle, this.showSubtitle, composer, flags);
        return Z2.o_2.a;
    }
}
