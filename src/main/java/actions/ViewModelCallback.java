package actions;

import app.home.AppsViewModel;
import app.settings.NavigationAction;

/**
 * No-argument callbacks of the home screen on its view model, under the name HomeScreenKt builds
 * them by: they are NavigationAction's variants 11 to 20 (the home screen's share of that class),
 * which this hands on to: 11 the last input time, 12 the settings panel's close, 13 the folder's,
 * 14 the kids chooser's Done, 15 its Back (to the settings), 16 the unhide sheet's close (to the
 * settings' hidden apps), 17 the home settings' exit (to the panel's Personalize row), 18 the
 * hidden apps (after the PIN), 19 the update page, 20 the PIN dialog's dismiss.
 */
public final class ViewModelCallback implements o3.a_2 {
    public final AppsViewModel vm;
    public final int kind;
    private final NavigationAction action;

    public ViewModelCallback(AppsViewModel vm, int kind) {
        this.vm = vm;
        this.kind = kind;
        this.action = new NavigationAction(vm, kind);
    }

    @Override
    public final Object b() {
        return this.action.invoke();
    }
}
