package actions;

import app.home.AppsViewModel;
import app.home.Idle;
import kotlin.Unit;

/**
 * No-argument callbacks of the home screen on its view model; kind picks the body. The overlays'
 * close callbacks (12 control panel, 13 folder, 16 unhide-apps sheet, 17 settings panel, 20 kids
 * PIN dialog) all return the home's focus to Idle; 18 starts the screensaver from the settings, 19
 * checks for an update.
 */
public final class ViewModelCallback implements o3.a_2 {
    public final AppsViewModel vm;
    public final int kind;

    public ViewModelCallback(AppsViewModel vm, int kind) {
        this.vm = vm;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 12:
            case 13:
            case 16:
            case 17:
            case 20:
                this.vm.focusArea.setValue(Idle.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                // The settings' Start now: the settings close and the in-app screensaver shows.
                this.vm.focusArea.setValue(Idle.INSTANCE);
                this.vm.screensaverShown.setValue(true);
                return Unit.INSTANCE;
            case 19:
                // The About section's update row: a check for a newer version now.
                updates.AerialUpdater.INSTANCE.check();
                return Unit.INSTANCE;
            default:
                // 11 (aerial layer finished), 14 and 15 (the widgets panel's two callbacks; which one
                // closes it is not certain): their bodies are not known from the callers.
                throw new IllegalStateException("ViewModelCallback kind " + this.kind);
        }
    }
}
