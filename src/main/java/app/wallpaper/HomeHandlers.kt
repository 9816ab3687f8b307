package app.wallpaper

import android.content.Context
import androidx.compose.runtime.MutableState
import app.home.AppsViewModel
import app.home.OverlayState
import app.restriction.LockState
import kotlinx.coroutines.CoroutineScope

/*
 * Three callbacks of HomeScreenKt.HomeScreen known only by their captures and where they are
 * passed; no body, twin or comment anywhere shows what they do. Each does the least that lets the
 * home screen run, as said at each.
 */

/**
 * The home screen's key handler (Modifier.onKeyEvent on the whole home box). What it does with
 * its captures (the moving app, the view model, the shelf geometry, the kids restriction, the
 * focus, the vendor-overlay flag, the shelf states and onOpen) is not known: it consumes no key,
 * so every key reaches the focused tile, pill or panel, which handle their own keys.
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
    override fun a(p1: Any?): Any? = false
}

/**
 * The status pill's key handler (drawNetworkButton's onPreviewKeyEvent). Its moves are the pill's
 * focus properties (A.M_2: Down to the shelf's first row); what this handler adds with the apps,
 * the home app key, the requesters and the shelf menu flag is not known, so it consumes no key
 * and those focus properties move the focus.
 */
class PillKeyHandler(
    @JvmField val apps: List<*>,
    @JvmField val homeAppKey: MutableState<*>,
    @JvmField val requesters: java.util.HashMap<*, *>,
    @JvmField val shelfMenuOpen: MutableState<*>,
) : o3.c_2 {
    override fun a(p1: Any?): Any? = false
}

/**
 * The settings screen's onRestrictedSetup (kind 0, with the view model and the home's coroutine
 * scope). Which job it starts is not known; it does nothing.
 */
class HomeScopedAction(
    @JvmField val vm: AppsViewModel,
    @JvmField val scope: CoroutineScope,
    @JvmField val kind: Int,
) : o3.a_2 {
    override fun b(): Any? = Unit
}
