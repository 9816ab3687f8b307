package apps

import app.home.OverlayState

/** The section the home's control panel shows. A panel focus without one shows [Main]. */
enum class PanelSection {
    Main,
}

/** How the home's control panel is shown. A panel focus without one uses [Default]. */
enum class PanelMode {
    Default,
}

/**
 * The home's focus is in the control panel, on [section] in [mode]; [pinned] keeps the panel
 * open (HomeScreenKt passes it to ControlPanel).
 */
data class PanelFocus(
    val section: PanelSection?,
    val mode: PanelMode?,
    val isPinned: Boolean,
) : OverlayState

/** The home's focus is in the widgets panel. */
object WidgetsFocus : OverlayState {
    override fun toString() = "WidgetsFocus"
}

/** The home shows the unhide-apps sheet (AppMenus.UnhideAppsSheet). */
object HiddenApps : OverlayState {
    override fun toString() = "HiddenApps"
}
