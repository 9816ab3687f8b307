package app.wallpaper

import app.home.AppsViewModel

/**
 * One-argument callbacks of the home screen over its view model, under the name HomeScreenKt
 * builds them by: they are SettingsActionHandler's kinds, which this hands on to. 0 the kids
 * panel's unlock (AnimatedChildPanel's onParent: the PIN, then the given action), 1 the
 * hidden-apps sheet's choice (the app's id is shown again), 2 the settings' lock-home choice,
 * 3 the settings' PIN choice (on creates one, off clears it after the PIN).
 */
class HomeViewModelAction(@JvmField val vm: AppsViewModel, @JvmField val kind: Int) : o3.c_2 {
    private val handler = SettingsActionHandler(vm, kind)

    override fun a(p1: Any?): Any? = handler.invoke(p1)
}
