package icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.launcher.AppEntry;
import app.wallpaper.AppMenus;

/**
 * The app tile's art under the name the film tiles (app.film.PressableContent) call it by: the
 * same composable as AppMenus.AppItem (app, selected, modifier), the app's art in a rounded,
 * bordered surface whose border follows the selected flag.
 */
public final class AppIcon {
    private AppIcon() {
    }

    public static void draw(AppEntry app, boolean selected, Modifier modifier, Composer composer, int changed) {
        AppMenus.AppItem(app, selected, modifier, composer, changed);
    }
}
