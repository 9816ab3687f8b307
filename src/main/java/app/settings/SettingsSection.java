/*
 * Wraps one call to SettingsComposables.settingsSection as a composable lambda. The constructor
 * captures every argument that call takes, and invoke replays them with the supplied composer.
 * Because invoke reads only these fields, different arguments require a new instance.
 */
package app.settings;

import app.aerial.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.home.AppScreen;
import app.home.AppsViewModel;
import app.home.SettingsCategory;
import app.tv.settings.SettingsComposables;
import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSection implements Function2 {
    public final boolean shown;
    public final AppScreen screen;
    public final SettingsCategory category;
    public final AppsViewModel viewModel;
    public final LocalDateTime now;
    public final Function1 callback;
    public final Function0 action;
    public final boolean pageFlag;
    public final boolean middleFlag;
    public final boolean endFlag;

    public SettingsSection(boolean shown, AppScreen appScreen, SettingsCategory settingsCategory, AppsViewModel appsViewModel, LocalDateTime localDateTime, Function1 callback, Function0 action, boolean pageFlag, boolean middleFlag, boolean endFlag, int flags) {
        this.shown = shown;
        this.screen = appScreen;
        this.category = settingsCategory;
        this.viewModel = appsViewModel;
        this.now = localDateTime;
        this.callback = callback;
        this.action = action;
        this.pageFlag = pageFlag;
        this.middleFlag = middleFlag;
        this.endFlag = endFlag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = ComposeHelpers.updateChangedFlags(1);
        SettingsComposables.settingsSection(this.shown, this.screen, this.category, this.viewModel, this.now, this.callback, this.action, this.pageFlag, this.middleFlag, this.endFlag, composer, changed);
        return Unit.INSTANCE;
    }
}
