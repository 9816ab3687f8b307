package apps

import app.home.OverlayState

/**
 * HomeScreenKt's name for the overlay that shows the kids app chooser (PanelsKt.WidgetsPanel); the
 * state itself is app.home.SortScreen, which the kids setup sets (NavigationAction 27 and 28).
 */
interface WidgetsFocus : OverlayState

/**
 * HomeScreenKt's name for the overlay that shows the unhide-apps sheet (AppMenus.UnhideAppsSheet);
 * the state itself is app.home.ManageScreen, which the settings' hidden-apps card sets after the PIN
 * (NavigationAction 18 and 24).
 */
interface HiddenApps : OverlayState
