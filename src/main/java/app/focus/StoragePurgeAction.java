/*
 * Action that applies a stored screensaver mode through the wallpaper controller.
 */
package app.focus;

import app.wallpaper2.AerialMode;
import app.wallpaper2.WallpaperController;
import functions.Action;
import kotlin.Unit;

public final class StoragePurgeAction implements Action {
    public final int variant;
    public final AerialMode $storage;

    public StoragePurgeAction(AerialMode aerialMode, int i) {
        this.variant = i;
        this.$storage = aerialMode;
    }

    @Override
    public final Object run() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // Both branches make the same static call with $storage, so the variant number currently
        // has no effect on the result.
        switch (i) {
            case 0: {
                WallpaperController instance = WallpaperController.INSTANCE;
                WallpaperController.setScreensaverMode(this.$storage);
                return unit;
            }
            default: {
                WallpaperController instance = WallpaperController.INSTANCE;
                WallpaperController.setScreensaverMode(this.$storage);
                return unit;
            }
        }
    }
}
