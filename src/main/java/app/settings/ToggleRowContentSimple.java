/*
 * Defers TvUiUtils.BrightnessSetting, with the stored view model and enabled flag, until i
 * supplies a Composer.
 */
package app.settings;
import androidx.compose.runtime.Composer;

import app.home.AppsViewModel;
import app.tv.settings.TvUiUtils;
import kotlin.jvm.functions.Function2;

public final class ToggleRowContentSimple implements o3.e_2 {
    public final AppsViewModel viewModel;
    public final boolean enabled;
    public final int changed;

    public ToggleRowContentSimple(AppsViewModel viewModel, boolean enabled, int changed) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags are A.b_2.D applied to the constructor's changed value ORed with 1; for example, 2
        // becomes 3. changedArg is unboxed but not forwarded.
        int flags = A.b_2.D(this.changed | 1);
        TvUiUtils.BrightnessSetting(this.viewModel, this.enabled, composer, flags);
        return Z2.o_2.a;
    }
}
