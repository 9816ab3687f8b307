@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.home.AppsViewModel
import app.home.HomeState
import app.home.Idle
import app.launcher.AppEntry
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * LaunchedEffect blocks of HomeScreenKt.HomeScreen that keep the shelf's scroll and focus in line
 * (raw Function2s to Java, o3.e_2), written from their captures and call sites; the continuation
 * argument of the constructors is not used.
 */

/**
 * Keyed on the scroll target and the raised flag: unless the shelf was raised by hand (a drag
 * sets the flag), the shelf scroll goes to the target of the focused row; with reduced motion it
 * jumps there (AnimateFloatTask's animateIntensity, whose four captures these are).
 */
class ShelfRaiseEffect(
    @JvmField val reducedMotion: Boolean,
    @JvmField val shelfScroll: Animatable<Float, AnimationVector1D>,
    @JvmField val targetPx: Float,
    @JvmField val shelfRaised: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        animateIntensity(reducedMotion, shelfScroll, targetPx, shelfRaised as MutableState<Boolean>)
    }
}

/**
 * Keyed on the visible tiles: the first commit's PageWorker. When the remembered tile is no longer
 * among them (hidden, moved into a folder, uninstalled), the tile at the last focused index takes
 * the focus on the plain home screen, a frame later; a moving app's tile takes it back after the
 * list changed.
 */
@Suppress("UNCHECKED_CAST")
class ShelfRestoreEffect(
    @JvmField val tiles: List<*>,
    @JvmField val focus: Any?,
    @JvmField val rowApp: String?,
    @JvmField val homeAppKey: MutableState<Any?>,
    @JvmField val shelfScrollPage: MutableState<Any?>,
    @JvmField val focusRequesters: java.util.HashMap<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        PageWorker(
            tiles as List<AppEntry>, focus as HomeState, rowApp, homeAppKey as MutableState<String?>,
            shelfScrollPage as MutableState<Int>, focusRequesters as HashMap<String, Any>,
        ).run()
    }
}

/**
 * Keyed on the resume key and the focus area: back on the plain home screen (Idle), the focus
 * returns where it was: to the shelf's focus target (the tile a sheet or folder was opened from,
 * or a new folder's tile; then cleared), else to the status pill when its menu was open, else to
 * the remembered tile, else to the tile at the last focused index.
 */
class FocusSyncEffect(
    @JvmField val vm: AppsViewModel,
    @JvmField val focus: Any?,
    @JvmField val tiles: List<*>,
    @JvmField val shelfFocusTarget: MutableState<Any?>,
    @JvmField val homeAppKey: MutableState<Any?>,
    @JvmField val shelfMenuOpen: MutableState<Any?>,
    @JvmField val pillFocusRequester: FocusRequester,
    @JvmField val shelfFocusedIndex: MutableState<Any?>,
    @JvmField val shelfScrollPage: MutableState<Any?>,
    @JvmField val focusRequesters: java.util.HashMap<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        if (focus != Idle || tiles.isEmpty()) return@runEffect
        val keys = tiles.map { (it as AppEntry).key }
        val target = shelfFocusTarget.value as String?
        val home = homeAppKey.value as String?
        val key = when {
            target != null && target in keys -> target
            shelfMenuOpen.value == true -> null
            home != null && home in keys -> home
            else -> keys[((shelfFocusedIndex.value as Int?) ?: 0).coerceIn(0, keys.size - 1)]
        }
        shelfFocusTarget.value = null
        if (key == null) {
            pillFocusRequester.requestFocus()
        } else {
            homeAppKey.value = key
            shelfScrollPage.value = keys.indexOf(key)
            HomeScreenKt.focusRequesterFor(focusRequesters, key).requestFocus()
        }
    }
}
