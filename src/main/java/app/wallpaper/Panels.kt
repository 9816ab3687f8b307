@file:JvmName("PanelsKt")

package app.wallpaper

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.orchard.tv.R
import app.ui.render.ComposeLambda

/**
 * HomeScreenKt's widgets panel: the kids app chooser, open while the overlay is the kids setup's
 * (apps.WidgetsFocus, app.home.SortScreen: NavigationAction 27 and 28 after the PIN). It is
 * ComposeLambda kind 1 in an AnimatedVisibility: over a scrim, SchedulePanels.ActionBar and the
 * chosen-app grid (ShowItemGrid) of [widgets], the view model's list of the home's apps. Done runs
 * [onDone] (NavigationAction 14: the restrictions on, back to the home); Back runs [onBack]
 * (NavigationAction 15: back to the settings).
 */
@Composable
fun WidgetsPanel(
    open: Boolean,
    widgets: List<Any?>,
    onDone: () -> Any?,
    onBack: () -> Any?,
) {
    BackHandler(open) { onBack() }
    val requester = remember { FocusRequester() }
    // The chooser's first control takes the focus when it opens (the group hands it on).
    LaunchedEffect(open) {
        if (open) {
            withFrameNanos { }
            runCatching { requester.requestFocus() }
        }
    }
    val content = remember(widgets, onDone) { ComposeLambda(widgets, 1, onDone) }
    AnimatedVisibility(open, Modifier.focusRequester(requester).focusGroup(), fadeIn(), fadeOut()) {
        content.invoke(this, currentComposer, 0)
    }
}

/**
 * SchedulePanels.ActionBar: the bar above the chooser's grid. Done, once there are apps to choose
 * from ([hasEntries]), runs [onDone].
 */
@Composable
fun KidsActionBar(hasEntries: Boolean, onDone: () -> Any?, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.End) {
        if (hasEntries) {
            SchedulePanels.SectionButton(stringResource(R.string.wp_kids_done), ui.IconKind.Check, null, { onDone() }, currentComposer, 0, 4)
        }
    }
}
