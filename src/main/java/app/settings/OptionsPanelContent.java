/*
 * Holds the four arguments of TvUiUtils.OptionsPanel and passes them, in the same order, together
 * with the Composer given to i.
 */
package app.settings;
import androidx.compose.runtime.Composer;

import app.home.AppsViewModel;
import app.tv.settings.TvUiUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionsPanelContent implements o3.e_2 {
    public final AppsViewModel viewModel;
    public final boolean visible;
    public final boolean enabled;
    public final Function1 onChange;

    public OptionsPanelContent(AppsViewModel viewModel, boolean visible, boolean enabled, Function1 onChange, int changed) {
        this.viewModel = viewModel;
        this.visible = visible;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from the constant A.b_2.D(1). changedArg is only cast, so a non-Integer
        // argument throws ClassCastException.
        int flags = A.b_2.D(1);
        TvUiUtils.OptionsPanel(this.viewModel, this.visible, this.enabled, this.onChange, composer, flags);
        return Z2.o_2.a;
    }
}
