@file:JvmMultifileClass
@file:JvmName("HomeSettingsComposablesKt")

package app.focus

import aerial.mitv.StandbyPolicy
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.FocusArea
import androidx.compose.runtime.staticCompositionLocalOf
import app.orchard.tv.R
import app.restriction.AppSettings
import app.wallpaper2.AerialMode
import app.wallpaper2.WallpaperController
import updates.AerialUpdater
import updates.ReleaseNotes

// The home settings screen (the wallpaper overlay): its sections, the section switching keys and
// the back key, and the group rows that need the wallpaper controller.

/** A settings group: runs [content] with a note callback and shows the last note below it. */
@Composable
private fun SettingsGroup(content: Any, modifier: Modifier = Modifier.fillMaxWidth()) {
    NotedGroup(modifier) { note ->
        @Suppress("UNCHECKED_CAST")
        (content as Function4<ColumnScope, Any, Any, Int, Any?>).invoke(this, note, currentComposer, 0)
    }
}

/** A column that runs [body] with a note callback and shows the last note below it. */
@Composable
private fun NotedGroup(modifier: Modifier, body: @Composable ColumnScope.((String?) -> Unit) -> Unit) {
    var noteText by remember { mutableStateOf<String?>(null) }
    val note = remember { { text: String? -> noteText = text } }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        body(note)
        val text = noteText
        if (text != null) BasicText(text, Modifier.padding(horizontal = 18.dp), style = captionStyle)
    }
}

/**
 * The home layout group: the clock's size and side, the next row's peek and the home plate, which
 * HomeScreenKt's layout reads; each choice goes through its SettingsDispatcher (14, 15, 17, 18).
 * Its first row takes [first] (Up to [up]), its last [last] (Down to [down]); the rows report
 * their edges to [onFocusEdges] and keys to [onKey], so Up and Down at the ends change section.
 */
@Composable
private fun HomeLayoutGroup(
    first: FocusRequester,
    last: FocusRequester,
    up: FocusRequester,
    down: FocusRequester,
    onFocusEdges: (Set<FocusEdge>) -> Unit,
    onKey: (KeyEvent, Set<FocusEdge>) -> Boolean,
) = NotedGroup(Modifier.fillMaxWidth()) { note ->
    val rows = listOf(
        Triple(R.string.layout_clock_size, AppSettings.largeClock, 14) to listOf(false to R.string.layout_clock_small, true to R.string.layout_clock_large),
        Triple(R.string.layout_clock_side, AppSettings.clockRight, 15) to listOf(false to R.string.layout_clock_left, true to R.string.layout_clock_right),
        Triple(R.string.layout_peek, AppSettings.peekNextRow, 17) to listOf(true to R.string.option_on, false to R.string.option_off),
        Triple(R.string.layout_plate, AppSettings.homePlate, 18) to listOf(true to R.string.option_on, false to R.string.option_off),
    )
    rows.forEachIndexed { index, (row, options) ->
        val (label, state, kind) = row
        val choose = remember(kind) { app.settings.SettingsDispatcher(1, AppSettings.instance, AppSettings::class.java, "choose", "choose(Z)V", 0, 0, kind) }
        val isLast = index == rows.lastIndex
        Box(if (isLast) Modifier.focusRequester(last) else Modifier) {
            OptionGroup(
                label, null, note, options, state.value, { choose.invoke(it) }, true, first,
                if (index == 0) up else null, if (isLast) down else null, index == 0, isLast, onFocusEdges, onKey,
            )
        }
    }
}

/**
 * The screensaver mode row: one chip per mode (choosing one sets it, StoragePurgeAction) and a
 * start chip that runs [onStart]. The first chip takes [ownRequester]; Up leads to [upRequester];
 * Down goes to the row below ([downRequester], the section's last group, is not the next row);
 * [onFocusEdges] and [onKey] see the row as the section's first.
 */
@Composable
fun ScreensaverSettings(
    onStart: () -> Unit,
    ownRequester: FocusRequester?,
    upRequester: FocusRequester?,
    @Suppress("UNUSED_PARAMETER") downRequester: FocusRequester?,
    onFocusEdges: (Set<FocusEdge>) -> Unit,
    onKey: (KeyEvent, Set<FocusEdge>) -> Boolean,
) {
    val modes = listOf(
        AerialMode.Aerial to R.string.settings_screensaver_aerial,
        AerialMode.Photos to R.string.settings_screensaver_photos,
        AerialMode.Videos to R.string.settings_screensaver_videos,
        AerialMode.System to R.string.settings_screensaver_system,
        AerialMode.Sleep to R.string.settings_screensaver_sleep,
    )
    val current = WallpaperController.screensaver
    val edges = setOf(FocusEdge.First)
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        modes.forEachIndexed { index, (mode, label) ->
            OptionRow(
                title = stringResource(label),
                selected = mode == current,
                onFocused = { onFocusEdges(edges) },
                first = index == 0,
                last = false,
                ownRequester = if (index == 0) ownRequester else null,
                upRequester = upRequester,
                downRequester = null,
                sectionLast = false,
                onKey = { onKey(it, edges) },
                onClick = { StoragePurgeAction(mode, index).invoke() },
            )
        }
        OptionRow(
            title = stringResource(R.string.settings_screensaver_start),
            selected = false,
            onFocused = { onFocusEdges(edges) },
            first = false,
            last = true,
            ownRequester = null,
            upRequester = upRequester,
            downRequester = null,
            sectionLast = false,
            onKey = { onKey(it, edges) },
            onClick = onStart,
        )
    }
}

/**
 * The settings' way to the hidden apps (HomeScreenKt's NavigationAction 18: the PIN, then the
 * unhide sheet) and the requester of its card (the settings focus it when they open on
 * FocusArea.HiddenApps).
 */
val LocalHiddenApps = staticCompositionLocalOf<Pair<() -> Unit, FocusRequester?>> { Pair({}, null) }

/**
 * The home group's screensaver field (ContentLambda): the Start now card and, below it, the
 * hidden-apps card with their count (HomeScreenKt hands the settings the hidden count, read fresh each pass); while
 * apps are hidden it opens the unhide-apps sheet behind the PIN (LocalHiddenApps), whose close, or
 * the last app shown again (SettingsActionHandler kind 1), returns to these settings on this card.
 */
@Composable
fun StartAndHiddenCards(onStart: () -> Unit, ownRequester: FocusRequester?, upRequester: FocusRequester?, hiddenCount: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FocusCard(stringResource(R.string.settings_screensaver_start), onStart, ownRequester, upRequester)
        val (openHidden, hiddenCard) = LocalHiddenApps.current
        FocusCard(stringResource(R.string.settings_hidden_apps, hiddenCount), openHidden, hiddenCard, enabled = hiddenCount > 0)
    }
}

/**
 * The PIN choice: on or off; choosing the one not in force calls [onChoose] with true or false (SettingsActionHandler
 * kind 3: on creates a PIN, off clears it after the PIN). The first chip takes [ownRequester], Up
 * leads to [upRequester].
 */
@Composable
fun ChoiceGroup(
    onChoose: (Any?) -> Unit,
    ownRequester: FocusRequester?,
    upRequester: FocusRequester?,
    onFocusEdges: (Set<FocusEdge>) -> Unit,
    onKey: (KeyEvent, Set<FocusEdge>) -> Boolean,
) {
    val kinds = listOf(true to R.string.pin_on, false to R.string.pin_off)
    val current = AppSettings.getPinEnabled()
    // The profile section's first row; the restricted-profile card below is its last.
    val edges = setOf(FocusEdge.First)
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        kinds.forEachIndexed { index, (kind, label) ->
            OptionRow(
                title = stringResource(label),
                selected = kind == current,
                onFocused = { onFocusEdges(edges) },
                first = index == 0,
                last = index == kinds.lastIndex,
                ownRequester = if (index == 0) ownRequester else null,
                upRequester = upRequester,
                downRequester = null,
                sectionLast = false,
                onKey = { onKey(it, edges) },
                // The first commit's ToggleAction 1: only a choice other than the current one acts.
                onClick = { app.aerial.data.ToggleAction(kind, onChoose, 1).invoke() },
            )
        }
    }
}

/**
 * The home settings screen: the photo sources, the home, screensaver, ambient, home layout, profile and about sections, one
 * after the other in a scrolling column. Up and Down (PREVIOUS and NEXT) at a section's edge move to the
 * neighbour section (FocusMoveKeyHandler); Back first returns focus to the section, then exits
 * through [onExit] (FocusDismissHandler). [focusArea] HiddenApps opens on the Home section.
 */
@Composable
fun HomeSettingsScreen(
    enabled: Boolean,
    focusArea: FocusArea,
    onExit: () -> Unit,
    hiddenCount: Int,
    onHiddenApps: () -> Unit,
    onLockHome: (Any?) -> Unit,
    onScreensaverStart: () -> Unit,
    onPinChoice: (Any?) -> Unit,
    onKidsSetup: () -> Unit,
    standbyPolicy: StandbyPolicy,
    onUpdate: () -> Unit,
    onWallpaperMenu: (Any?) -> Unit,
    active: Boolean,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val firsts = remember { MirrorView.entries.associateWith { FocusRequester() } }
    val lasts = remember { MirrorView.entries.associateWith { FocusRequester() } }
    val selectedView: MutableState<MirrorView> = remember {
        mutableStateOf(if (focusArea == FocusArea.HiddenApps) MirrorView.Home else MirrorView.Wallpaper)
    }
    val pendingKey = remember { mutableStateOf<Any?>(null) }
    val pendingEdge = remember { mutableStateOf<FocusEdge?>(null) }
    val pending = remember { mutableStateOf(false) }
    val confirmed = remember { mutableStateOf(false) }
    val exitDirectly = remember { mutableStateOf(false) }
    // The notes show until the screen closes.
    val aboutShown = remember(enabled) { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val keyHandler = remember { FocusMoveKeyHandler(pendingKey, pendingEdge, selectedView, firsts) }
    @Suppress("UNCHECKED_CAST")
    val onKey = keyHandler as (KeyEvent, Set<FocusEdge>) -> Boolean
    // A focused row reports its section and edges: Back on a section's first row leaves the screen
    // (FocusDismissHandler's exitDirectly); on any other row it first returns to that row.
    fun edgesOf(view: MirrorView): (Set<FocusEdge>) -> Unit = { edges ->
        selectedView.value = view
        exitDirectly.value = FocusEdge.First in edges
    }

    BackHandler(enabled) {
        FocusDismissHandler(object : functions.Function0<Any?> { override fun invoke(): Any? = onExit() }, pending, confirmed, exitDirectly, firsts, selectedView, focusManager).invoke()
    }
    // A section move (FocusMoveKeyHandler) leaves its edge pending until LoopTaskCoroutine has
    // focused the new section's first or last row; it then clears it. The sources row is no pager
    // here (no visible count) and no other requester takes the focus.
    val pagerState = rememberPagerState { 0 }
    val lastVisible = remember { mutableStateOf(0) }
    val fallback = remember { FocusRequester() }
    LaunchedEffect(pendingEdge.value, active) {
        LoopTaskCoroutine(this, enabled, active, pagerState, firsts, lasts, pendingEdge, pending, selectedView, lastVisible, firsts, fallback)
    }
    // The focus when the screen opens (HiddenAppsCheckCoroutine): the hidden-apps card when it opens
    // on FocusArea.HiddenApps, else the selected section's first row, once a time it opens.
    val hiddenCard = remember { FocusRequester() }
    val focusOnOpen = remember { mutableStateOf(true) }
    val opened = remember { mutableStateOf(false) }
    LaunchedEffect(enabled, active, focusArea) {
        VisibilityStateSetter(enabled, focusOnOpen, opened, null).invokeSuspend(Unit)
        HiddenAppsCheckCoroutine(this, enabled, active, focusArea, confirmed, pending, hiddenCard, focusOnOpen, firsts, selectedView, opened)
    }

    // The screen shows only while settings are open (the caller passes whether they are).
    if (enabled) CompositionLocalProvider(LocalRowEdges provides { edges -> exitDirectly.value = FocusEdge.First in edges }, LocalHiddenApps provides Pair(onHiddenApps, hiddenCard)) { Column(
        Modifier.fillMaxWidth().verticalScroll(scrollState).padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Remembered while the screen shows: it opens on the row's first tile, so the row starts
        // at its start each time.
        val listState = rememberLazyListState()
        ScreensaverSourceList(
            firsts.getValue(MirrorView.Wallpaper), lasts.getValue(MirrorView.Wallpaper), listState,
            edgesOf(MirrorView.Wallpaper), null, firsts.getValue(MirrorView.Home), onWallpaperMenu, onKey,
        )
        SettingsGroup(
            HomeSettingsGroup(
                firsts.getValue(MirrorView.Home), lasts.getValue(MirrorView.Wallpaper), edgesOf(MirrorView.Home), onKey,
                onLockHome, firsts.getValue(MirrorView.Screensaver), hiddenCount, onScreensaverStart, lasts.getValue(MirrorView.Home),
            ),
        )
        SettingsGroup(
            DisplaySettingsGroup(
                firsts.getValue(MirrorView.Screensaver), firsts.getValue(MirrorView.Ambient), edgesOf(MirrorView.Screensaver), onKey,
                onScreensaverStart, lasts.getValue(MirrorView.Home), context,
            ),
        )
        // Weather, wallpaper motion and photo change: one section, the groups side by side (Down
        // from each leaves the section, as their Last edges say); Left and Right cross from group to
        // group, where a lone row's ends stop them. The home layout section follows.
        val across = Modifier.focusProperties { left = FocusRequester.Default; right = FocusRequester.Default }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SettingsGroup(SettingsGroupContent(firsts.getValue(MirrorView.Ambient), null, null, edgesOf(MirrorView.Ambient), onKey, 0), Modifier.weight(1f).then(across))
            SettingsGroup(SettingsGroupContent(null, null, null, edgesOf(MirrorView.Ambient), onKey, 1), Modifier.weight(1f).then(across))
            // SettingsGroupContent 2 hands its first requester on only as a section's first group
            // (OptionGroup's sectionFirst, false here), so the section's last is put on the group.
            SettingsGroup(SettingsGroupContent(lasts.getValue(MirrorView.Ambient), null, firsts.getValue(MirrorView.Layout), edgesOf(MirrorView.Ambient), onKey, 2), Modifier.weight(1f).then(across).focusRequester(lasts.getValue(MirrorView.Ambient)))
        }
        HomeLayoutGroup(
            firsts.getValue(MirrorView.Layout), lasts.getValue(MirrorView.Layout), lasts.getValue(MirrorView.Ambient),
            firsts.getValue(MirrorView.Profile), edgesOf(MirrorView.Layout), onKey,
        )
        // Profile: the PIN chips first (Up to the home layout group), then the
        // restricted-profile card (Up to the chips). About: the version and update card first (Up to
        // the profile card), then the what's-new row.
        SettingsGroup(
            DisplaySettingsGroup(
                // The PIN choice first and the edges callback fourth: the restricted-profile card
                // (FocusLambda) reports its edges through the fourth.
                // The restricted-profile card starts the kids setup (the view model's setUpKidsMode:
                // a new PIN, or the unlock, then the kids screen).
                onPinChoice, firsts.getValue(MirrorView.Profile), lasts.getValue(MirrorView.Layout), edgesOf(MirrorView.Profile), onKey,
                onKidsSetup, lasts.getValue(MirrorView.Profile),
            ),
        )
        SettingsGroup(
            StatusRowContent(
                standbyPolicy, onUpdate, firsts.getValue(MirrorView.About), lasts.getValue(MirrorView.Profile), onKey,
                edgesOf(MirrorView.About), scope, scrollState, lasts.getValue(MirrorView.About), aboutShown,
            ),
        )
        // What's new's Show (StateAction 16 sets aboutShown): the notes of the versions after this
        // one up to the latest (AerialUpdater.releaseNotes), below the section, scrolled into view.
        if (aboutShown.value) {
            val notes = AerialUpdater.releaseNotes.value.filterIsInstance<ReleaseNotes>()
            BasicText(
                if (notes.isEmpty()) stringResource(R.string.settings_notes_none)
                else notes.joinToString("\n\n") { it.version + "\n" + it.notes.joinToString("\n") { line -> "\u2022 $line" } },
                Modifier.padding(horizontal = 18.dp), style = captionStyle,
            )
            LaunchedEffect(Unit) {
                // A frame later they are laid out, and the column's end is theirs.
                withFrameNanos { }
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }
    } }
}
