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
import androidx.compose.ui.unit.dp
import app.home.AppsViewModel
import app.home.SortScreen
import app.orchard.tv.R
import app.settings.NavigationAction
import app.ui.render.ComposeLambda

/**
 * The kids setup's app chooser, shown while the view model's overlay is SortScreen (the kids setup
 * after its PIN: NavigationAction 27 and 28). It is ComposeLambda kind 1 in an AnimatedVisibility:
 * over a scrim, SchedulePanels.ActionBar and the chosen-app grid (ShowItemGrid) of every app the
 * home knows, folders opened and hidden apps included. Done (NavigationAction 14) turns the
 * restrictions on and returns to the home; Back returns to the home as it is (NavigationAction 12).
 */
@Composable
fun KidsSetupScreen(vm: AppsViewModel) {
    val shown = vm.destination.value == SortScreen
    val entries = remember(shown, vm.getVisibleItems(), vm.hiddenItems.value) {
        vm.getVisibleItems().flatMap { entry ->
            val folder = entry.folder
            if (folder != null) vm.getFolderMap()[folder.id].orEmpty() else listOf(entry)
        }.filter { !it.id.startsWith("input:") } + vm.hiddenItems.value
    }
    val onDone = remember(vm) { NavigationAction(vm, 14) }
    val onBack = remember(vm) { NavigationAction(vm, 12) }
    BackHandler(shown) { onBack.invoke() }
    val requester = remember { FocusRequester() }
    // The grid's first app takes the focus when the chooser opens (the group hands it on).
    LaunchedEffect(shown) {
        if (shown) {
            withFrameNanos { }
            runCatching { requester.requestFocus() }
        }
    }
    val content = remember(entries, onDone) { ComposeLambda(entries, 1, onDone) }
    AnimatedVisibility(shown, Modifier.focusRequester(requester).focusGroup(), fadeIn(), fadeOut()) {
        content.invoke(this, currentComposer, 0)
    }
}

/**
 * SchedulePanels.ActionBar: the bar above the chooser's grid. Done, once an app is chosen
 * ([hasEntries]), runs [onDone].
 */
@Composable
fun KidsActionBar(hasEntries: Boolean, onDone: () -> Any?, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.End) {
        if (hasEntries) {
            SchedulePanels.SectionButton(stringResource(R.string.wp_kids_done), ui.IconKind.Check, null, { onDone() }, currentComposer, 0, 4)
        }
    }
}
