@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import app.home.AppsViewModel
import app.launcher.AppEntry
import apps.AppOptions

/*
 * Callbacks HomeScreenKt hands to each shelf tile (TileComponents.Tile), written from their
 * captures and the tile's parameters.
 */

/**
 * The tile's onFocused (a raw Function0 to Java, o3.a_2), under the name HomeScreenKt builds it
 * by: the first commit's SetSelectedStateAction (the same captures): the focused tile becomes the
 * home screen's remembered tile (its package, the key; the current row follows it), its index is
 * kept as the shelf's place, and the status pill's menu counts as left.
 */
class TileFocusedHandler(
    @JvmField val entry: AppEntry,
    @JvmField val tileIndex: Int,
    @JvmField val homeAppKey: MutableState<Any?>,
    @JvmField val shelfScrollPage: MutableState<Any?>,
    @JvmField val shelfMenuOpen: MutableState<Any?>,
) : o3.a_2 {
    override fun b(): Any? = SetSelectedStateAction(entry, tileIndex, homeAppKey, shelfScrollPage, shelfMenuOpen).b()
}

/**
 * The tile's onLongPress (given the tile's bounds): the app options sheet opens for the tile, at
 * its bounds, and the tile is kept as the shelf's focus target (key and index) for when the sheet
 * closes. While an app is being moved ([rowApp] set) a long press opens nothing.
 */
class TileLongClickHandler(
    @JvmField val rowApp: String?,
    @JvmField val vm: AppsViewModel,
    @JvmField val entry: AppEntry,
    @JvmField val tileIndex: Int,
    @JvmField val shelfFocusTarget: MutableState<Any?>,
    @JvmField val shelfFocusedIndex: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (rowApp == null) {
            shelfFocusTarget.value = entry.key
            shelfFocusedIndex.value = tileIndex
            vm.focusArea.value = AppOptions(entry.key, p1 as Rect?, null)
        }
        return Unit
    }
}

/**
 * The tile's onClick (given the tile's bounds; a raw Function1 to Java, o3.c_2). While an app is
 * being moved ([rowApp] set) a click ends the move and the moved app's tile keeps the focus. A
 * folder tile opens its folder (the tile stays the shelf's focus target, key and index, for when
 * it closes); any other tile is launched through the home screen's onLaunch (app, bounds).
 */
class TileClickHandler(
    @JvmField val rowApp: String?,
    @JvmField val entry: AppEntry,
    @JvmField val onLaunch: (Any?, Any?) -> Any?,
    @JvmField val tileIndex: Int,
    @JvmField val vm: AppsViewModel,
    @JvmField val appList: List<*>,
    @JvmField val shelfFocusTarget: MutableState<Any?>,
    @JvmField val shelfFocusedIndex: MutableState<Any?>,
    @JvmField val focusRequesters: java.util.HashMap<*, *>,
) : o3.c_2 {
    override fun a(p1: Any?): Any? {
        val folder = entry.folder
        when {
            rowApp != null -> {
                vm.rowApp.value = null
                HomeScreenKt.focusRequesterFor(focusRequesters, rowApp).requestFocus()
            }
            folder != null -> {
                shelfFocusTarget.value = entry.key
                shelfFocusedIndex.value = tileIndex
                vm.focusArea.value = apps.FolderOpen(folder.id)
            }
            else -> onLaunch(entry, p1 as Rect?)
        }
        return Unit
    }
}
