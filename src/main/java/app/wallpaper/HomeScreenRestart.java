/*
 * Re-runs the home screen composable: the object keeps the view model, the five callbacks and the
 * caller's change flags, and its two-argument i is handed a Composer with which
 * HomeScreenKt.HomeScreen is called again with all of them.
 */
package app.wallpaper;

import androidx.compose.runtime.Composer;
import app.home.AppsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback of HomeScreenKt.HomeScreen: calls it again with the captured arguments and
 * the caller's original flags.
 */
public final class HomeScreenRestart implements o3.e_2 {
    public final AppsViewModel vm;
    public final Function2 onLaunch;
    public final Function1 onOpen;
    public final Function1 onAppInfo;
    public final Function1 onUninstall;
    public final Function0 onStartScreensaver;
    /**
     * Kept as given; bit 0 is set at each restart call, not here.
     */
    public final int changed;

    public HomeScreenRestart(AppsViewModel vm, Function2 onLaunch, Function1 onOpen, Function1 onAppInfo,
            Function1 onUninstall, Function0 onStartScreensaver, int changed) {
        this.vm = vm;
        this.onLaunch = onLaunch;
        this.onOpen = onOpen;
        this.onAppInfo = onAppInfo;
        this.onUninstall = onUninstall;
        this.onStartScreensaver = onStartScreensaver;
        this.changed = changed;
    }

    @Override
    public Object i(Object composer, Object ignored) {
        // Bit 0 is forced on before A.b_2.D sees the flags: 6 becomes 7, while 7 stays 7; the
        // second argument of i is never read.
        HomeScreenKt.HomeScreen(this.vm, this.onLaunch, this.onOpen, this.onAppInfo, this.onUninstall,
                this.onStartScreensaver, (Composer) composer, A.b_2.D(this.changed | 1));
        // i returns an Object, so the Kotlin Unit singleton stands for no result.
        return Unit.INSTANCE;
    }
}
