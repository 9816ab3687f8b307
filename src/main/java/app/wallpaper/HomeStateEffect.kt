@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.home.AppsViewModel
import app.launcher.AppEntry
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Two LaunchedEffect blocks of HomeScreenKt.HomeScreen (raw Function2s to Java, o3.e_2), told
 * apart by their constructors; the continuation argument is not used.
 *
 * The home-state effect (window focus, view model, shelf-raised flag, visible tiles, requesters),
 * keyed on window focus, edit mode and the resume key: after a Home press (the view model's
 * resetRequested) the home screen goes back to its start once the window has focus: the shelf
 * comes down, the first tile takes the focus, and the request is cleared.
 *
 * The capture effect (panel open, bitmap state, graphics layer), keyed on the settings panel
 * being open: while it is open, the backdrop's recorded layer is kept as a bitmap (drawn under the
 * panel); when it closes, the bitmap goes.
 */
class HomeStateEffect private constructor(
    @JvmField val kind: Int,
    @JvmField val flag: Boolean,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : o3.e_2 {
    constructor(
        windowFocused: Boolean,
        vm: AppsViewModel,
        shelfRaised: MutableState<Any?>,
        tiles: List<*>,
        focusRequesters: java.util.HashMap<*, *>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(0, windowFocused, vm, shelfRaised, tiles, focusRequesters)

    constructor(
        panelOpen: Boolean,
        bitmap: MutableState<Any?>,
        layer: GraphicsLayer,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(1, panelOpen, bitmap, layer, null, null)

    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        if (kind == 0) {
            val vm = first as AppsViewModel
            if (flag && vm.getResumeKey()) {
                (second as MutableState<Any?>).value = false
                val firstTile = (third as List<*>).firstOrNull() as AppEntry?
                if (firstTile != null) {
                    HomeScreenKt.focusRequesterFor(fourth as java.util.HashMap<*, *>, firstTile.key).requestFocus()
                }
                vm.resetRequested.value = false
            }
        } else {
            val bitmap = first as MutableState<ImageBitmap?>
            // A layer not drawn yet has no size and no picture to take.
            val layer = second as GraphicsLayer
            bitmap.value = if (flag && layer.size.width > 0 && layer.size.height > 0) layer.toImageBitmap() else null
        }
    }
}
