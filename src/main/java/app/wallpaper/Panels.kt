@file:JvmName("PanelsKt")

package app.wallpaper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * HomeScreenKt's name for SchedulePanels.CandidatePicker: the kids app chooser, open while the
 * overlay is the kids setup's (apps.WidgetsFocus, app.home.SortScreen: NavigationAction 27 and 28
 * after the PIN). Its content (ComposeLambda kind 1) is the rules panel (DeviceSettingsContent)
 * beside the chosen-app grid (ShowItemGrid) of [widgets], the view model's list of the home's apps.
 * The panel's start button runs [onDone] (NavigationAction 14: the restrictions on, back to the
 * home); Back runs [onBack] (NavigationAction 15: back to the settings).
 */
@Composable
fun WidgetsPanel(
    open: Boolean,
    widgets: List<Any?>,
    onDone: () -> Any?,
    onBack: () -> Any?,
) {
    SchedulePanels.CandidatePicker(open, widgets, onDone, onBack, currentComposer, 0)
}
