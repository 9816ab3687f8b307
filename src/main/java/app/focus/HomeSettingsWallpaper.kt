@file:JvmMultifileClass
@file:JvmName("HomeSettingsComposablesKt")

package app.focus

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import app.wallpaper2.Wallpaper
import app.wallpaper2.WallpaperController

// The parts of the home settings screen that show wallpapers (the photo source row).

/**
 * One photo source tile of the wallpaper row: the wallpaper's title and caption over its
 * thumbnail. The tile takes [firstRequester] and [lastRequester] when it is the row's first or
 * last; Left leads to [startRequester] and Down to [downRequester]. Confirming or clicking it selects the
 * wallpaper.
 */
@Composable
fun PhotoSourceTile(
    wallpaper: Wallpaper,
    firstRequester: FocusRequester?,
    startRequester: FocusRequester?,
    lastRequester: FocusRequester?,
    downRequester: FocusRequester?,
    top: Boolean = false,
    bottom: Boolean,
    onKey: (KeyEvent) -> Boolean,
    onFocused: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // The wallpaper's thumbnail, rounded to the tile (ValueSetterCoroutine), drawn under the title.
    val thumbnail = remember(wallpaper.id) { mutableStateOf<Any?>(null) }
    val density = LocalDensity.current
    LaunchedEffect(wallpaper.id) {
        with(density) { ValueSetterCoroutine(thumbnail, wallpaper, 168.dp.roundToPx(), 96.dp.roundToPx(), 12.dp.toPx()) }
    }
    Column(
        Modifier
            .width(168.dp)
            .height(96.dp)
            .requester(firstRequester)
            .requester(lastRequester)
            .focusProperties {
                if (startRequester != null) left = startRequester
                if (downRequester != null) down = downRequester
            }
            .onFocusChanged {
                if (it.isFocused && !focused) onFocused()
                focused = it.isFocused
            }
            .onKeyEvent { onKey(it) }
            .onConfirm { WallpaperController.select(wallpaper.id) }
            .clickable(interactionSource = null, indication = null) { WallpaperController.select(wallpaper.id) }
            .then(
                when {
                    focused -> Modifier.border(2.dp, Color.White, chipShape)
                    WallpaperController.selectedId == wallpaper.id -> Modifier.border(2.dp, Color(0x99FFFFFF), chipShape)
                    else -> Modifier
                },
            )
            .background(Color(0x33FFFFFF), chipShape)
            .then((thumbnail.value as? ImageBitmap)?.let { Modifier.paint(BitmapPainter(it), contentScale = ContentScale.Crop) } ?: Modifier)
            .padding(horizontal = TilePadding.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Bottom,
    ) {
        BasicText(wallpaper.title ?: "", style = labelStyle)
        val caption = wallpaper.caption
        if (caption != null) BasicText(caption, style = captionStyle, maxLines = 1)
    }
}


/**
 * The photo source row: the wallpaper catalog in columns of two tiles (LazyRowItemsBuilder). The
 * first and last tiles take [firstRequester] and [lastRequester]; Left from the first column leads
 * to [leadingRequester]. No item follows the tiles in this row, so the bottom tiles are the
 * section's Last edge (Down leaves through [onKey]) and [trailingRequester], which the first commit
 * gives only to tiles above such an item, goes unused. Tiles report their edges to [onFocusEdges]
 * and keys to [onKey]. [onLongPress] is kept for the tile menu.
 */
@Composable
fun ScreensaverSourceList(
    firstRequester: FocusRequester?,
    lastRequester: FocusRequester?,
    state: LazyListState,
    onFocusEdges: (Set<FocusEdge>) -> Unit,
    leadingRequester: FocusRequester?,
    trailingRequester: FocusRequester?,
    onLongPress: (Any?) -> Unit,
    onKey: (KeyEvent, Set<FocusEdge>) -> Boolean,
) {
    val wallpapers = WallpaperController.catalog
    val rows = ArrayList(wallpapers.chunked(2).map { Pair(it[0], it.getOrNull(1)) })
    // FocusRequesterRowContent's flag: whether an item follows the tiles (it then withholds the
    // Last edge and lastRequester from them); none does here.
    val hasTrailingItem = false
    val builder = LazyRowItemsBuilder(rows, wallpapers, firstRequester, lastRequester, leadingRequester, trailingRequester, hasTrailingItem,
        object : Function2<Any?, Any?, Any?> {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(p1: Any?, p2: Any?): Any? = onKey(p1 as KeyEvent, p2 as Set<FocusEdge>)
        },
        object : functions.Function1<Any?, Any?> {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(p1: Any?): Any? = onFocusEdges(p1 as Set<FocusEdge>)
        })
    @Suppress("UNCHECKED_CAST")
    val content = builder as (LazyListScope) -> Unit
    LazyRow(
        state = state,
        contentPadding = PaddingValues(horizontal = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(TilePadding.dp),
    ) { content(this) }
}
