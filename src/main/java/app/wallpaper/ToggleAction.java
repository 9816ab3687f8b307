/*
 * Click callback holding a mode number and a boolean captured at creation. invoke dispatches on
 * the mode, calls one KidsRestrictions or AppSettings setter path, and returns Unit.
 */
package app.wallpaper;

import app.restriction.AppSettings;
import app.restriction.KidsRestrictions;
import app.restriction.RestrictionKind;
import o3.Function0;
import kotlin.Unit;

/*
 * Click actions over a captured boolean: modes 0 and 1 switch the
 * restriction kind, the others store the value in a setting.
 */
public final class ToggleAction
implements Function0 {
    public final int mode;
    public final boolean enabled;

    public ToggleAction(int n2, boolean bl) {
        this.mode = n2;
        this.enabled = bl;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean bl = this.enabled;
        switch (this.mode) {
            case 0: {
                // Mode 0 acts only when the captured flag is false: it makes Kids active and turns
                // on blocking of others. When the flag is true it does nothing.
                if (!bl) {
                    KidsRestrictions.setActive(RestrictionKind.Kids);
                    KidsRestrictions.setBlockOthers(true);
                }
                return unit;
            }
            case 1: {
                // Mode 1 acts only when the captured flag is true: it makes Elders active and
                // turns off blocking of others.
                if (bl) {
                    KidsRestrictions.setActive(RestrictionKind.Elders);
                    KidsRestrictions.setBlockOthers(false);
                }
                return unit;
            }
            case 2: {
                AppSettings.setWallpaperAlwaysMoves(bl);
                return unit;
            }
            case 3: {
                AppSettings.setShowWeather(bl);
                return unit;
            }
            case 4: {
                AppSettings.setScreensaverClock(bl);
                return unit;
            }
        }
        // Modes 2 to 4 each write the flag into one setting; mode 5 and any value outside 0 to 4
        // reach this screensaver caption setter.
        AppSettings.setScreensaverCaption(bl);
        return unit;
    }
}
