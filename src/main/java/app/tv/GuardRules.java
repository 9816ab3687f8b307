package app.tv;

import app.orchard.tv.guard.HomeGuardService;

import java.util.Locale;
import java.util.Set;

/**
 * The guard's rules under the names HomeGuardTask calls them by; the first three hand on to
 * HomeGuardUtilKt.
 */
public final class GuardRules {
    private GuardRules() {
    }

    public static boolean isHomeChooser(String pkg, String cls) {
        return HomeGuardUtilKt.isResolverActivity(pkg, cls);
    }

    public static Set loadQuietHomeApps(HomeGuardService service) {
        return HomeGuardUtilKt.getQuietApps(service);
    }

    public static void noteEvent(String why) {
        HomeGuardUtilKt.endStockLauncherVisit(why);
    }

    /** App stores and updaters that may install an update of Aerial over it. */
    public static boolean looksLikeInstaller(String packageName) {
        String name = packageName.toLowerCase(Locale.ROOT);
        return name.contains("install") || name.contains("market") || name.contains("appstore")
                || name.contains("store") || name.contains("update") || name.contains("upgrade");
    }
}
