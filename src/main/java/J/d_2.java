package J;

import app.launcher.IconCache;
import app.refresh.WeatherRepository;
import app.restriction.KidsRestrictions;
import app.wallpaper2.WallpaperController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The phone page's small actions, run on the main thread by PhoneWebHandler.dispatch, chosen by
 * kind: 9 a video arrived (the catalog lists it), 10 and 12 an own icon was saved or removed (the
 * icons are read again), 11 a video was deleted (its thumbnails, poster and selection go), 13 the
 * weather follows the TV's own location again, 14 the kids mode is left, 15 the kids mode starts.
 */
public final class d_2 implements Function0<Unit> {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 9:
                WallpaperController.reloadCatalog();
                break;
            case 10:
            case 12:
                IconCache.invalidate();
                break;
            case 11:
                WallpaperController.INSTANCE.pruneCache();
                break;
            case 13: {
                // The chosen place is dropped and the last location forgotten, so the next fetch
                // locates the TV again.
                WeatherRepository weather = WeatherRepository.INSTANCE;
                weather.getPrefs().edit().putBoolean("chosen", false).remove("located_at").apply();
                weather.getChosenState().setValue(false);
                weather.refresh();
                break;
            }
            case 14:
                // As the home does when the kids mode is left (NavigationAction 26).
                KidsRestrictions.enforceLock();
                break;
            default:
                // As the home does when the kids mode starts (NavigationAction 14).
                KidsRestrictions.setLocked(false);
                app.tv.GuardController.scheduleTick();
                break;
        }
        return Unit.INSTANCE;
    }
}
