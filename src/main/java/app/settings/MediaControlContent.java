/*
 * Deferred composable body: when i is called with a Composer, it renders TvUiUtils.SettingsPanel
 * for variant 0 and TvUiUtils.AdvancedPanel for any other variant, passing the stored view model
 * and enabled flag.
 */
package app.settings;
import androidx.compose.runtime.Composer;

import app.home.AppsViewModel;
import app.tv.settings.TvUiUtils;
import kotlin.jvm.functions.Function2;

public final class MediaControlContent implements o3.e_2 {
    public final int variant;
    public final AppsViewModel viewModel;
    public final boolean enabled;

    public MediaControlContent(AppsViewModel viewModel, boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                {
                    int flags = A.b_2.D(1);
                    TvUiUtils.SettingsPanel(this.viewModel, this.enabled, composer, flags);
                    break;
                }
            default:
                {
                    int flags = A.b_2.D(1);
                    TvUiUtils.AdvancedPanel(this.viewModel, this.enabled, composer, flags);
                    break;
                }
        }
        return Z2.o_2.a;
    }
}
