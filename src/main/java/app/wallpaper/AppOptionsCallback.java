package app.wallpaper;

import app.home.AppsViewModel;
import apps.AppOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app options sheet's callbacks that hand the app over to the activity; kind picks which:
 * 0 app info, 1 uninstall. Each closes the sheet first (back to the folder it was opened in, or
 * Idle) and then runs the home's callback with the app's key (its package name).
 */
public final class AppOptionsCallback implements o3.c_2 {
    public final Function1 callback;
    public final AppsViewModel vm;
    public final AppOptions options;
    public final int kind;

    public AppOptionsCallback(Function1 callback, AppsViewModel vm, AppOptions options, int kind) {
        this.callback = callback;
        this.vm = vm;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final Object a(Object key) {
        switch (this.kind) {
            case 0:
            case 1:
                HomeScreenKt.closeAppOptions(this.vm, this.options);
                this.callback.invoke(key);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("AppOptionsCallback kind " + this.kind);
        }
    }
}
