package app.wallpaper

import android.content.Context
import androidx.compose.runtime.MutableState
import app.home.AppsViewModel
import app.home.OverlayState
import app.restriction.LockState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Three callbacks of HomeScreenKt.HomeScreen, told by their captures and where they are passed
 * (the pill's is a first-commit class's kind). Each does what its captures and the home screen's
 * other handlers show, as said at each.
 */

/**
 * The home screen's key handler (Modifier.onPreviewKeyEvent on the whole home box: it sees a key
 * before the focused tile). While an app is being moved ([rowApp] set, the app options' Move) the
 * arrows move it along the shelf (one place left or right, a row of [columns] up or down: the view
 * model's moveItem) and Back ends the move; Select ends it on the tile (TileClickHandler). Otherwise
 * it consumes no key, so every key reaches the focused tile, pill or panel. What it does with its
 * other captures (the kids restriction, the vendor-overlay flag, the shelf states, onOpen) is not known.
 */
class HomeKeyHandler(
    @JvmField val rowApp: String?,
    @JvmField val vm: AppsViewModel,
    @JvmField val columns: Int,
    @JvmField val restriction: LockState?,
    @JvmField val focus: OverlayState?,
    @JvmField val index: Int,
    @JvmField val hasVendorOverlay: Boolean,
    @JvmField val context: Context,
    @JvmField val shelfRaised: MutableState<*>,
    @JvmField val shelfMenuOpen: MutableState<*>,
    @JvmField val onOpen: Function1<*, *>,
) : o3.c_2 {
    override fun a(p1: Any?): Any? {
        if (rowApp == null) return false
        val event = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
        val delta = when (event.keyCode) {
            android.view.KeyEvent.KEYCODE_DPAD_LEFT -> -1
            android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> 1
            android.view.KeyEvent.KEYCODE_DPAD_UP -> -columns
            android.view.KeyEvent.KEYCODE_DPAD_DOWN -> columns
            android.view.KeyEvent.KEYCODE_BACK -> 0
            else -> return false
        }
        if (event.action == android.view.KeyEvent.ACTION_DOWN) {
            if (delta == 0) vm.rowApp.value = null else vm.moveItem(delta)
        }
        return true
    }
}

/**
 * The status pill's focus callback, under the name HomeScreenKt builds it by: it is
 * StateEffectLambda kind 4 (the same captures: the tiles, the home app key, the requesters and the
 * pill flag), which this hands on to.
 */
class PillKeyHandler(
    @JvmField val apps: List<*>,
    @JvmField val homeAppKey: MutableState<*>,
    @JvmField val requesters: java.util.HashMap<*, *>,
    @JvmField val shelfMenuOpen: MutableState<*>,
) : o3.c_2 {
    private val handler = StateEffectLambda(apps, homeAppKey, requesters, shelfMenuOpen)

    override fun a(p1: Any?): Any? = handler.a(p1)
}

/**
 * Kind 0, the home settings' Start now (with the view model and the home's coroutine scope; the
 * settings' other callbacks are NavigationAction's and the view model's): the settings close and,
 * on the home's scope once that change is applied, the in-app screensaver shows.
 */
class HomeScopedAction(
    @JvmField val vm: AppsViewModel,
    @JvmField val scope: CoroutineScope,
    @JvmField val kind: Int,
) : o3.a_2 {
    override fun b(): Any? {
        when (kind) {
            0 -> {
                vm.focusArea.value = app.home.Idle
                scope.launch { vm.screensaverShown.value = true }
            }
            else -> throw IllegalStateException("HomeScopedAction kind $kind")
        }
        return Unit
    }
}
