@file:JvmMultifileClass
@file:JvmName("HomeSettingsComposablesKt")

package app.focus

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.PressableSurface
import app.core.playSelectSound
import app.film.GlassState

/** Horizontal padding of a photo tile in the photo source row, in dp. */
const val TilePadding = 12f

/** Space kept free below the settings panel content, in dp. */
const val bottomPadding = 24f

internal val labelStyle = TextStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
internal val captionStyle = TextStyle(color = Color(0xB3FFFFFF), fontSize = 12.sp)
internal val chipShape = RoundedCornerShape(12.dp)

/** Reads a flag state; the back handler asks it whether an edge move is still pending. */
fun readState(state: State<Boolean>): Boolean = state.value

/** Gives focus to an optional requester, attaching it to this element. */
internal fun Modifier.requester(requester: FocusRequester?): Modifier =
    if (requester == null) this else this.focusRequester(requester)

/** Runs [onClick] on the D-pad centre or Enter key. */
internal fun Modifier.onConfirm(onClick: () -> Unit): Modifier = onKeyEvent {
    if (it.type == KeyEventType.KeyUp && (it.key == Key.DirectionCenter || it.key == Key.Enter || it.key == Key.NumPadEnter)) {
        onClick()
        true
    } else {
        false
    }
}

/** Background of a focusable settings element: lighter while focused, accent while selected. */
internal fun Modifier.chipBackground(focused: Boolean, selected: Boolean): Modifier =
    background(
        when {
            focused -> Color(0xF2FFFFFF)
            selected -> Color(0x59FFFFFF)
            else -> Color(0x1FFFFFFF)
        },
        chipShape,
    )

/** Title of a settings section. */
@Composable
fun SectionTitle(titleRes: Int) {
    BasicText(
        stringResource(titleRes),
        Modifier.fillMaxWidth().padding(start = 18.dp, top = 16.dp, bottom = 6.dp),
        style = captionStyle.copy(fontWeight = FontWeight.SemiBold),
    )
}

/**
 * A labelled settings field: the label (and [value], when given) above [content]. While focus is
 * inside the field, [note] receives [description], so the panel can show it below the list.
 * A [focusable] field (a section's first) groups its rows for the focus; it takes no focus itself,
 * so Back from its rows is the screen's, not a step out to the field.
 */
@Composable
fun LabeledField(
    labelRes: Int,
    description: String?,
    note: (String?) -> Unit,
    focusable: Boolean = false,
    value: String? = null,
    content: @Composable () -> Any?,
) {
    var focused by remember { mutableStateOf(false) }
    var modifier = Modifier
        .fillMaxWidth()
        .onFocusChanged {
            if (it.hasFocus && !focused) note(description)
            focused = it.hasFocus
        }
    if (focusable) modifier = modifier.focusGroup()
    // A description that changes with the choice (the Sounds title) is passed on while focus stays.
    if (focused) SideEffect { note(description) }
    Column(modifier.padding(horizontal = 18.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BasicText(stringResource(labelRes), Modifier.weight(1f), style = labelStyle)
            if (value != null) BasicText(value, style = captionStyle)
        }
        content()
    }
}

/**
 * One choice chip. [onFocused] runs when it gains focus, [onClick] when it is confirmed.
 * [ownRequester] is attached to it; [upRequester] and [downRequester] are where Up and Down lead.
 * [onKey] sees every key first.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OptionRow(
    title: String,
    selected: Boolean,
    onFocused: () -> Unit,
    compact: Boolean = false,
    first: Boolean,
    last: Boolean,
    ownRequester: FocusRequester?,
    upRequester: FocusRequester?,
    downRequester: FocusRequester?,
    sectionFirst: Boolean = false,
    sectionLast: Boolean,
    onKey: (KeyEvent) -> Boolean,
    onClick: () -> Unit,
) {
    // The chip face is the first commit's ChipButtonContent, hosted as Pressable content.
    PressableSurface(
        onClick,
        Modifier
            .focusProperties {
                if (upRequester != null) up = upRequester
                if (downRequester != null) down = downRequester
                if (first) left = FocusRequester.Cancel
                if (last) right = FocusRequester.Cancel
            }
            .onKeyEvent { onKey(it) },
        focusRequester = ownRequester,
        onFocusChanged = { if (it) onFocused() },
        content = ChipButtonContent(title, selected, compact) as @Composable RowScope.(GlassState) -> Unit,
    )
}

/**
 * Where a group that is given no edges callback reports its rows' (empty) edges when they take the
 * focus: the settings screen provides it, so Back knows the focus has left a section's first row.
 */
val LocalRowEdges = staticCompositionLocalOf<(Set<FocusEdge>) -> Unit> { {} }

/**
 * A labelled row of choice chips, one per option (key to a label or a string resource id).
 * Choosing a chip calls [onChoose] with its key; the group's edges in its section are reported to
 * [onFocusEdges] when a chip gains focus, and keys pass [onKey] with the same edges.
 */
@Composable
fun OptionGroup(
    labelRes: Int,
    description: String?,
    note: (String?) -> Unit,
    options: List<*>,
    selected: Any?,
    onChoose: (Any?) -> Unit,
    enabled: Boolean = true,
    ownRequester: FocusRequester?,
    upRequester: FocusRequester? = null,
    downRequester: FocusRequester? = null,
    sectionFirst: Boolean = false,
    sectionLast: Boolean = false,
    onFocusEdges: (Set<FocusEdge>) -> Unit = LocalRowEdges.current,
    @Suppress("UNCHECKED_CAST") onKey: (KeyEvent, Set<FocusEdge>) -> Boolean = NoOpKeyHandler.INSTANCE as (KeyEvent, Set<FocusEdge>) -> Boolean,
) {
    LabeledField(labelRes, description, note) {
        // The chips are drawn by the first commit's ChipGroupLambda: one OptionRow per option, the
        // group's edges handed to onFocusEdges / onKey, the chip's key to onChoose. Every group of a
        // section gets the section's requester; only the section's first group passes it on, so
        // moving into the section lands on that group's first row.
        @Suppress("UNCHECKED_CAST")
        ChipGroupLambda(
            options, selected, if (sectionFirst) ownRequester else null, upRequester, downRequester,
            javaFunction { onFocusEdges(it as Set<FocusEdge>) }, sectionFirst, sectionLast,
            { event: Any?, edges: Any? -> onKey(event as KeyEvent, edges as Set<FocusEdge>) },
            javaFunction { if (enabled) onChoose(it) },
        ).invoke(currentComposer, 0)
    }
}

/** [body] as the functions.Function1 the first commit's lambdas take. */
private fun javaFunction(body: (Any?) -> Unit): functions.Function1<Any?, Any?> =
    object : functions.Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? = body(p1)
    }

/**
 * A card that can take focus: [title] on a chip, the select sound and [onClick] when confirmed or clicked
 * (the first commit's card faces, ChipContent 0 and 2, are Pressable content), [onFocused] when it
 * gains focus, [onKey] for every key.
 */
@Composable
fun FocusCard(
    title: String,
    onClick: () -> Unit,
    ownRequester: FocusRequester? = null,
    upRequester: FocusRequester? = null,
    onFocused: (() -> Unit)? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    onKey: ((KeyEvent) -> Boolean)? = null,
) {
    var focused by remember { mutableStateOf(false) }
    val confirm = { if (enabled) { playSelectSound(); onClick() } }
    Box(
        Modifier
            .requester(ownRequester)
            .focusProperties { if (upRequester != null) up = upRequester }
            .onFocusChanged {
                if (it.isFocused && !focused) onFocused?.invoke()
                focused = it.isFocused
            }
            .onKeyEvent { onKey?.invoke(it) ?: false }
            .onConfirm { confirm() }
            .clickable(interactionSource = null, indication = null) { confirm() }
            .chipBackground(focused, selected)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        BasicText(title, style = labelStyle.copy(color = if (focused) Color.Black else Color.White))
    }
}

/** A slider setting: [title] above the slider [content], which takes [requester]. */
@Composable
fun SliderSetting(title: String, requester: FocusRequester? = null, content: @Composable () -> Any?) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        BasicText(title, style = labelStyle)
        Box(Modifier.requester(requester)) { content() }
    }
}

/** Empty trailing content of a labelled field. */
object ComposeHelpers {
    @JvmField
    val LabelSpacer: @Composable () -> Unit = { Spacer(Modifier.size(0.dp)) }
}

/** Sizes shared by the settings rows. */
object SettingsComponents {
    /** Space between the chips of a row, in dp. */
    const val ItemSpacing = 10f
}
