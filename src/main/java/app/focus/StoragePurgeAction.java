package app.focus;

import app.wallpaper2.AerialMode;
import app.wallpaper2.WallpaperController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Every variant does the same thing: it passes the captured mode to
 * WallpaperController.setScreensaverMode and returns Unit.
 */
public final class StoragePurgeAction implements Function0 {
    public final int variant;
    public final AerialMode $storage;

    public StoragePurgeAction(AerialMode aerialMode, int i) {
        this.variant = i;
        this.$storage = aerialMode;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // The variant value does not change behavior; any value takes the same path.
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
