/*
 * Implements many no-argument settings and home actions in one class, with the variant number
 * picking the action. Most variants set appsViewModel.destination to Idle, a Wallpaper,
 * ManageScreen, SortScreen or a Route for some AppScreen. Some first change KidsRestrictions or
 * AppSettings PIN flags. Variant 6 clears the boot target and variant 25 reloads changes. Variant
 * 11 returns the view model's tick and the default returns a five-element state snapshot; every
 * other variant returns Unit.
 */
package app.settings;

import java.util.List;

import aerial.mitv.AerialLog;
import app.collections.ListFactory;
import app.home.AppScreen;
import app.home.AppsViewModel;
import app.home.FocusArea;
import app.home.Idle;
import app.home.ManageScreen;
import app.home.Route;
import app.home.SettingsCategory;
import app.home.SortScreen;
import app.home.Wallpaper;
import app.restriction.AppSettings;
import app.restriction.KidsRestrictions;
import app.tv.GuardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationAction implements Function0 {
    /**
     * Picks the action in invoke; any value outside 0 to 28 falls to the default snapshot branch.
     */
    public final int variant;
    public final AppsViewModel viewModel;

    public NavigationAction(AppsViewModel appsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = appsViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // These shared targets are read once up front because several cases navigate to the same
        // screen.
        AppScreen appScreen = AppScreen.InputSettings;
        AppScreen appScreen2 = AppScreen.Update;
        SortScreen sortScreen = SortScreen.INSTANCE;
        AppScreen appScreen3 = AppScreen.Main;
        Idle idle = Idle.INSTANCE;
        Unit unit = Unit.INSTANCE;
        AppsViewModel appsViewModel = this.viewModel;
        switch (variant) {
            case 0:
                // Clears the lock without changing whether restrictions are enabled, then returns
                // to Idle.
                KidsRestrictions.setLocked(false);
                appsViewModel.destination.setValue(idle);
                break;
            case 1:
                appsViewModel.destination.setValue(new Wallpaper());
                break;
            case 2:
                appsViewModel.destination.setValue(new Route(appScreen, null, 6));
                break;
            case 3:
                appsViewModel.destination.setValue(new Route(AppScreen.Setup, null, 6));
                break;
            case 4:
                appsViewModel.destination.setValue(new Route(appScreen2, null, 6));
                break;
            case 5:
                appsViewModel.destination.setValue(new Route(AppScreen.Inputs, null, 4));
                break;
            case 6:
                // Clears both boot-target arguments through the view model instead of navigating.
                appsViewModel.setBootTarget(null, null);
                break;
            case 7:
                appsViewModel.destination.setValue(new Route(appScreen3, null, 6));
                break;
            case 8:
                appsViewModel.destination.setValue(new Route(appScreen, null, 6));
                break;
            case 9:
                appsViewModel.destination.setValue(new Route(appScreen3, null, 6));
                break;
            case 10:
                appsViewModel.destination.setValue(new Route(appScreen3, null, 6));
                break;
            case 11:
                // Returns the tick as a boxed Long rather than Unit, so a caller of this variant
                // gets a number.
                return appsViewModel.tick.getLongValue();
            case 12:
                appsViewModel.destination.setValue(idle);
                break;
            case 13:
                appsViewModel.destination.setValue(idle);
                break;
            case 14:
                // The enable setter runs only when restrictions are off. Unlocking, returning to
                // Idle, marking the view model busy and scheduling a guard tick then happen on
                // every call.
                if (!KidsRestrictions.getEnabled()) {
                    KidsRestrictions.setEnabled(true);
                }
                KidsRestrictions.setLocked(false);
                appsViewModel.destination.setValue(idle);
                appsViewModel.busyFlag.setValue(Boolean.TRUE);
                GuardController.scheduleTick();
                break;
            case 15:
                appsViewModel.destination.setValue(new Wallpaper());
                break;
            case 16:
                appsViewModel.destination.setValue(new Wallpaper(FocusArea.HiddenApps));
                break;
            case 17:
                appsViewModel.destination.setValue(new Route(appScreen3, SettingsCategory.Personalize, 2));
                break;
            case 18:
                // Opening the manage screen goes through requireUnlock, which is handed variant 24
                // as the action.
                appsViewModel.requireUnlock(new NavigationAction(appsViewModel, 24));
                break;
            case 19:
                appsViewModel.destination.setValue(new Route(appScreen2, null, 6));
                break;
            case 20:
                appsViewModel.destination.setValue(idle);
                return unit;
            case 21:
                appsViewModel.destination.setValue(new Wallpaper());
                return unit;
            case 22:
                // Clears the PIN and turns restrictions off before showing the wallpaper. Variants
                // 20 to 22 return directly instead of breaking, with the same Unit result.
                AppSettings.setPin(null, false);
                KidsRestrictions.setEnabled(false);
                appsViewModel.destination.setValue(new Wallpaper());
                return unit;
            case 23: {
                AppSettings settings = AppSettings.INSTANCE;
                AppSettings.setPinEnabled(false);
                appsViewModel.destination.setValue(new Wallpaper());
                break;
            }
            case 24:
                appsViewModel.destination.setValue(ManageScreen.INSTANCE);
                break;
            case 25:
                AerialLog.log("custom icons changed; reloading Home");
                appsViewModel.reloadChanges();
                break;
            case 26:
                // The lock is enforced before navigating to Idle.
                KidsRestrictions.enforceLock();
                appsViewModel.destination.setValue(idle);
                break;
            case 27:
                appsViewModel.destination.setValue(sortScreen);
                break;
            case 28:
                appsViewModel.destination.setValue(sortScreen);
                break;
            default: {
                // The snapshot order is fixed: restricted, enabled, allowed list, whether the sort
                // order equals SortScreen, and PIN enabled.
                Boolean restricted = KidsRestrictions.isRestricted();
                Boolean enabled = KidsRestrictions.getEnabled();
                List allowed = KidsRestrictions.getAllowed();
                Boolean sorted = Intrinsics.areEqual(appsViewModel.getSortOrder(), sortScreen);
                AppSettings settings = AppSettings.INSTANCE;
                return ListFactory.listOf(new Object[]{restricted, enabled, allowed, sorted, AppSettings.getPinEnabled()});
            }
        }
        return unit;
    }
}
