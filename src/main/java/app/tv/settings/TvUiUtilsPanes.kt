@file:JvmMultifileClass
@file:JvmName("TvUiUtils")

package app.tv.settings

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.AppsViewModel
import app.home.SettingsCategory
import app.orchard.tv.R
import app.settings.DeviceListLoader
import app.settings.KeyPressHandler
import app.settings.NavigationAction
import app.settings.SettingsDispatcher
import app.settings.SettingsLauncher
import app.settings.SourceToggleAction
import app.settings.StateResetJob
import app.settings.WarmUpTask
import app.restriction.AppSettings
import java.time.LocalDateTime
import ui.IconKind

// The settings panes of TvUiUtils: one pane per AppScreen (AnimatedContentContent picks it), the
// rows they are built from.

private val rowTitle = TextStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
private val rowCaption = TextStyle(color = Color(0xB3FFFFFF), fontSize = 12.sp)
private val rowShape = RoundedCornerShape(14.dp)

/** Runs [onClick] on the D-pad centre or Enter key. */
private fun Modifier.confirm(onClick: () -> Unit): Modifier = onKeyEvent {
    if (it.type == KeyEventType.KeyUp && (it.key == Key.DirectionCenter || it.key == Key.Enter || it.key == Key.NumPadEnter)) {
        onClick()
        true
    } else {
        false
    }
}

/**
 * A page's rows, one under the other. A page taller than the panel scrolls, the focused row brought
 * into view, so that no row is squeezed to nothing (the main page is taller than a 540 dp screen).
 */
@Composable
private fun PageColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp), content = content)
}

/**
 * One settings row: [title] with a check mark when [checked]; [requester] is attached to it and
 * [onClick] runs when it is confirmed or clicked.
 */
@Composable
fun SettingsRow(
    iconKind: IconKind,
    title: String,
    requester: FocusRequester?,
    modifier: Modifier,
    checked: Boolean,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier
            .fillMaxWidth()
            .height(44.dp)
            .then(if (requester != null) Modifier.focusRequester(requester) else Modifier)
            .onFocusChanged { focused = it.isFocused }
            .confirm(onClick)
            .clickable(interactionSource = null, indication = null, onClick = onClick)
            .background(if (focused) Color(0xF2FFFFFF) else Color(0x14FFFFFF), rowShape)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val color = if (focused) Color.Black else Color.White
        BasicText(title, Modifier.weight(1f), style = rowTitle.copy(color = color))
        if (checked) BasicText("\u2713", style = rowTitle.copy(color = color))
    }
}

/**
 * A slider row: [title], the level bar for [level] (0..1) and [valueLabel]. Left and Right call
 * [onChange] with -1 and +1; [steps] is the number of steps of the bar. A click runs [onClick], and
 * a sideways drag steps too, as the first commit's slider row (SliderRowContent, pending) does.
 */
@Composable
fun SliderSettingRow(
    icon: IconKind,
    title: String,
    level: Float,
    valueLabel: String,
    steps: Int,
    onChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    var focused by remember { mutableStateOf(false) }
    val change by rememberUpdatedState(onChange)
    Column(
        modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            // Its SliderDragHandler (DragScrollHandler kind 0): one step per (width / steps) pixels
            // of drag, the remainder kept for the next move.
            .pointerInput(steps) {
                var offset = 0f
                detectHorizontalDragGestures { pointer, amount ->
                    pointer.consume()
                    offset += amount
                    val step = size.width.toFloat() / steps
                    while (offset >= step) { change(1); offset -= step }
                    while (offset <= -step) { change(-1); offset += step }
                }
            }
            // The first commit's KeyPressHandler kind 0 (the same capture): Left and Right are the
            // row's, each press steps by -1 or +1.
            .onKeyEvent(KeyPressHandler(object : functions.Function1<Any?, Any?> {
                override fun invoke(p1: Any?): Any? = onChange(p1 as Int)
            }, 0) as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
            .confirm { onClick?.invoke() }
            .clickable(interactionSource = null, indication = null) { onClick?.invoke() }
            .background(if (focused) Color(0xF2FFFFFF) else Color(0x14FFFFFF), rowShape)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        val color = if (focused) Color.Black else Color.White
        Row(verticalAlignment = Alignment.CenterVertically) {
            BasicText(title, Modifier.weight(1f), style = rowTitle.copy(color = color))
            BasicText(valueLabel, style = rowCaption.copy(color = color))
        }
        val fraction = if (steps > 0) (Math.round(level.coerceIn(0f, 1f) * steps).toFloat() / steps) else level.coerceIn(0f, 1f)
        Box(Modifier.fillMaxWidth().height(6.dp).background(color.copy(alpha = 0.25f), rowShape)) {
            Box(Modifier.fillMaxWidth(fraction).height(6.dp).background(color, rowShape))
        }
    }
}

/** Clock and date at the top of the settings panel. */
@Composable
fun TimePanel(viewModel: AppsViewModel, time: LocalDateTime, highlighted: Boolean) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 8.dp)) {
        BasicText(
            app.wallpaper.clockText(time),
            style = TextStyle(color = Color.White, fontSize = if (highlighted) 34.sp else 28.sp, fontWeight = FontWeight.SemiBold),
        )
        BasicText(app.wallpaper.dateText(time), style = rowCaption)
    }
}

/** The device categories of the settings panel; choosing one calls [onSelect] with it. */
@Composable
fun SelectionPanel(viewModel: AppsViewModel, enabled: Boolean, onSelect: (SettingsCategory) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        SettingsRow(IconKind.Photo, stringResource(R.string.settings_personalize), null, Modifier, false) { if (enabled) onSelect(SettingsCategory.Personalize) }
        SettingsRow(IconKind.Wifi, stringResource(R.string.settings_network), null, Modifier, false) { if (enabled) onSelect(SettingsCategory.Network) }
        SettingsRow(IconKind.Bluetooth, stringResource(R.string.settings_bluetooth), null, Modifier, false) { if (enabled) onSelect(SettingsCategory.Bluetooth) }
        SettingsRow(IconKind.Gear, stringResource(R.string.settings_device), null, Modifier, false) { if (enabled) onSelect(SettingsCategory.Settings) }
    }
}

/** The backlight slider: Left/Right step the backlight (or the zoom while scrolling). */
@Composable
fun BrightnessSetting(viewModel: AppsViewModel, enabled: Boolean) {
    val level = viewModel.zoom.value
    val step = remember(viewModel) {
        SettingsDispatcher(1, viewModel, AppsViewModel::class.java, "stepBacklight", "stepBacklight(I)V", 0, 0, 0)
    }
    SliderSettingRow(
        IconKind.Sun,
        stringResource(R.string.settings_backlight),
        level ?: 0f,
        if (level == null) "" else "${Math.round(level * 100)}%",
        10,
        { if (enabled) step.invoke(it) },
    )
}

/** Shows the settings panel's title and, when asked, its subtitle (the app version). */
@Composable
fun PanelGate(viewModel: AppsViewModel, showTitle: Boolean, showSubtitle: Boolean) {
    if (!showTitle && !showSubtitle) return
    Column(Modifier.padding(horizontal = 6.dp, vertical = 4.dp)) {
        if (showTitle) BasicText(stringResource(R.string.settings_title), style = rowTitle.copy(fontSize = 20.sp))
        if (showSubtitle) BasicText(updates.AerialUpdater.currentVersion, style = rowCaption)
    }
}

/** Picture options: the picture mode steps through [onChange] (the picture mode dispatcher). */
@Composable
fun OptionsPanel(viewModel: AppsViewModel, visible: Boolean, enabled: Boolean, onChange: (Int) -> Unit) {
    if (!visible) return
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        BrightnessSetting(viewModel, enabled)
        SettingsRow(IconKind.Sun, stringResource(R.string.settings_picture), null, Modifier, false, SettingsLauncher(viewModel, context, 1)::invoke)
    }
}

/** The rows of the main settings list below the categories: inputs (the system source picker when
 * there is one, else the inputs page) and picture settings. */
@Composable
fun SettingsPanel(viewModel: AppsViewModel, enabled: Boolean) {
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        SettingsRow(IconKind.Input, stringResource(R.string.settings_inputs), null, Modifier, false, SettingsLauncher(viewModel, context, 0)::invoke)
        SettingsRow(IconKind.Sun, stringResource(R.string.settings_picture), null, Modifier, false, SettingsLauncher(viewModel, context, 1)::invoke)
    }
}

/** Update, setup and developer rows. */
@Composable
fun AdvancedPanel(viewModel: AppsViewModel, enabled: Boolean) {
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        SettingsRow(IconKind.Download, stringResource(R.string.settings_update), null, Modifier, false, NavigationAction(viewModel, 4)::invoke)
        SettingsRow(IconKind.Home, stringResource(R.string.settings_setup), null, Modifier, false, NavigationAction(viewModel, 3)::invoke)
        SettingsRow(IconKind.Switches, stringResource(R.string.settings_developer), null, Modifier, false, WarmUpTask(context, 3)::invoke)
    }
}

/**
 * The main page: clock, the four categories (the one in [category] takes focus when the page
 * opens), inputs and picture, backlight, update and setup. Device settings (network, Bluetooth,
 * device: DeviceListLoader 2, 0 and 1, each behind the PIN) open through [callback], which
 * launches an intent.
 */
@Composable
fun HomePane(
    viewModel: AppsViewModel,
    time: LocalDateTime,
    enabled: Boolean,
    category: SettingsCategory = SettingsCategory.Default,
    highlighted: Boolean,
    callback: (Intent) -> Unit,
) {
    val context = LocalContext.current
    val personalize = remember { FocusRequester() }
    val network = remember { FocusRequester() }
    val bluetooth = remember { FocusRequester() }
    val device = remember { FocusRequester() }
    val fallback = remember { FocusRequester() }
    LaunchedEffect(enabled) {
        StateResetJob(enabled, category, personalize, network, bluetooth, device, fallback).invoke(this)
    }
    PageColumn {
        TimePanel(viewModel, time, highlighted)
        SettingsRow(IconKind.Photo, stringResource(R.string.settings_personalize), personalize, Modifier.focusRequester(fallback), false, NavigationAction(viewModel, 1)::invoke)
        SettingsRow(IconKind.Wifi, stringResource(R.string.settings_network), network, Modifier, false, DeviceListLoader(viewModel, context, callback, 2)::invoke)
        SettingsRow(IconKind.Bluetooth, stringResource(R.string.settings_bluetooth), bluetooth, Modifier, false, DeviceListLoader(context, callback, viewModel, 0)::invoke)
        SettingsRow(IconKind.Gear, stringResource(R.string.settings_device), device, Modifier, false, DeviceListLoader(context, callback, viewModel, 1)::invoke)
        SettingsPanel(viewModel, enabled)
        BrightnessSetting(viewModel, enabled)
        AdvancedPanel(viewModel, enabled)
    }
}

/**
 * The main page while a restricted (kids or elders) profile is in force: clock, backlight and the
 * way out for a parent, Leave kids (or elders) mode: the PIN, then the restrictions rest until the
 * screen goes off (the view model's PIN unlock, MediaActionHandler 3: NavigationAction 26). It takes
 * the focus when the page opens.
 */
@Composable
fun RestrictedHomePane(viewModel: AppsViewModel, time: LocalDateTime, enabled: Boolean) {
    val leave = remember { FocusRequester() }
    PaneFocus(enabled, leave)
    val unlock = remember(viewModel) {
        app.aerial.data.MediaActionHandler(0, viewModel, AppsViewModel::class.java, "unlockKidsMode", "unlockKidsMode()V", 0, 0, 3)
    }
    val kids = app.restriction.KidsRestrictions.getKind() == app.restriction.RestrictionKind.Kids
    PageColumn {
        TimePanel(viewModel, time, false)
        BrightnessSetting(viewModel, enabled)
        SettingsRow(IconKind.Kids, stringResource(if (kids) R.string.settings_leave_kids else R.string.settings_leave_elders), leave, Modifier, false) { unlock.invoke() }
    }
}

/**
 * The inputs page: one row per TV source (confirm opens it through [callback]), then the input
 * settings page (the only way to it: its hide and pin rows are for these sources); [expanded] is unused.
 */
@Composable
fun ExpandablePane(viewModel: AppsViewModel, enabled: Boolean, expanded: Boolean, callback: (Intent) -> Unit) {
    val first = remember { FocusRequester() }
    val sources = viewModel.getSelectableSources()
    LaunchedEffect(enabled) {
        if (enabled) runCatching { first.requestFocus() }
    }
    PageColumn {
        sources.forEachIndexed { index, source ->
            // Confirm opens the source (DispatchTask 3: its intent to the callback).
            SettingsRow(IconKind.Hdmi, source.label ?: source.id, if (index == 0) first else null, Modifier, source.connected) {
                app.aerial.DispatchTask(callback, 3, source).invoke()
            }
        }
        SettingsRow(IconKind.Switches, stringResource(R.string.settings_input_settings), if (sources.isEmpty()) first else null, Modifier, false, NavigationAction(viewModel, 2)::invoke)
    }
}

/**
 * A page's first row takes the focus while the page is [enabled] (the panel ready, the page shown):
 * the first commit's runSuspendCallback (a frame, then requestFocus).
 */
@Composable
private fun PaneFocus(enabled: Boolean, first: FocusRequester) {
    LaunchedEffect(enabled) { app.settings.runSuspendCallback(enabled, first) }
}

/** The input settings page: hide and pin each source, the CEC switch and the Apple Remote section. */
@Composable
fun FocusPane(viewModel: AppsViewModel, enabled: Boolean) {
    val hidden = AppSettings.hiddenSources.value as Set<*>
    val pinned = AppSettings.pinnedSources.value as Set<*>
    val first = remember { FocusRequester() }
    val remoteFirst = remember { FocusRequester() }
    val remoteLast = remember { FocusRequester() }
    PaneFocus(enabled, first)
    val sources = viewModel.getSources()
    PageColumn {
        sources.forEachIndexed { index, source ->
            val isHidden = source.id in hidden
            val isPinned = source.id in pinned
            BasicText(source.label ?: source.id, Modifier.padding(start = 6.dp, top = 6.dp), style = rowCaption)
            SettingsRow(IconKind.EyeSlash, stringResource(R.string.settings_source_hidden), if (index == 0) first else null, Modifier, isHidden, SourceToggleAction(viewModel, source, !isHidden, 0)::invoke)
            SettingsRow(IconKind.Move, stringResource(R.string.settings_source_pinned), null, Modifier, isPinned, SourceToggleAction(viewModel, source, isPinned, 1)::invoke)
        }
        // The CEC switch: the TV follows the device that asks for its input (Whaley CEC listener,
        // one-touch play); Down leads to the Apple Remote section's first button.
        val cec = AppSettings.cecSwitch.value as Boolean
        SettingsRow(IconKind.Input, stringResource(R.string.settings_cec_switch), if (sources.isEmpty()) first else null, Modifier.focusProperties { down = remoteFirst }, cec) { AppSettings.setCecSwitch(!cec) }
        // The Apple Remote section (j1's PairingSection): its on/off button, the pairing code and
        // the reset, each behind its dialog.
        j1.PairingSection(FocusRequester.Default, remoteFirst, remoteLast, { _ -> Unit }, { _, _ -> false }, Modifier, currentComposer, 0)
    }
}

/**
 * The update page: the current version and the update row (DispatchTask 14): it installs the newer
 * version once one is known, else it checks for one.
 */
@Composable
fun StatusPane(viewModel: AppsViewModel, enabled: Boolean) {
    val context = LocalContext.current
    val latest = updates.AerialUpdater.latestVersion()
    val first = remember { FocusRequester() }
    PaneFocus(enabled, first)
    PageColumn {
        PanelGate(viewModel, true, true)
        if (latest != null) BasicText(latest, Modifier.padding(horizontal = 6.dp), style = rowCaption)
        SettingsRow(IconKind.Download, stringResource(if (latest != null) R.string.wp_update_install else R.string.settings_update_check), first, Modifier, false) {
            app.aerial.DispatchTask(latest, 14, { updates.AerialUpdater.startUpdate(context) }).invoke()
        }
    }
}

/** The setup page: make this the home app (through [callback]) and developer settings. */
@Composable
fun ActionPane(viewModel: AppsViewModel, enabled: Boolean, callback: (Intent) -> Unit) {
    val context = LocalContext.current
    val first = remember { FocusRequester() }
    PaneFocus(enabled, first)
    PageColumn {
        SettingsRow(IconKind.Home, stringResource(R.string.settings_default_home), first, Modifier, false) {
            callback(Intent(Settings.ACTION_HOME_SETTINGS))
        }
        SettingsRow(IconKind.Switches, stringResource(R.string.settings_developer), null, Modifier, false, WarmUpTask(context, 3)::invoke)
    }
}
