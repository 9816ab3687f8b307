package apps

import app.home.OverlayState

/** The home's focus is in the widgets panel. */
object WidgetsFocus : OverlayState {
    override fun toString() = "WidgetsFocus"
}

/** The home shows the unhide-apps sheet (AppMenus.UnhideAppsSheet). */
object HiddenApps : OverlayState {
    override fun toString() = "HiddenApps"
}
