@file:Suppress("UNCHECKED_CAST")

package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.home.AppsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * Effects of HomeScreenKt.HomeScreen whose body the comments at their call sites spell out. They
 * are raw Function2s to Java (o3.e_2: the LaunchedEffect block HomeScreenKt hands to A.b_2.f), run
 * as a suspend block on the effect's scope; the continuation argument of the constructors is not
 * used.
 */

/**
 * Runs [body] as an effect's suspend block (scope, continuation): the body of the raw Function2s
 * (o3.e_2) this app hands to Java as LaunchedEffect blocks.
 */
internal fun runEffect(scope: Any?, completion: Any?, body: suspend CoroutineScope.() -> Unit): Any? =
    body.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Unit>)

/**
 * Keeps the shelf scroll inside 0..maxScrollPx (HomeScreenKt clamps the upper bound at 0, so the
 * bounds stay valid with one row or none); restarts when the bound changes.
 */
class ScrollBoundsEffect(
    @JvmField val shelfScroll: Animatable<Float, AnimationVector1D>,
    @JvmField val maxScrollPx: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        shelfScroll.updateBounds(0f, maxScrollPx)
    }
}

/**
 * Kind 0: the ambient progress goes back to 0 each time the backdrop source changes: the first
 * commit's FilmMoveCheck (the same captures), whose kind 0 snaps its animator to 0.
 */
class AmbientResetEffect(
    @JvmField val ambientProgress: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) { FilmMoveCheck(ambientProgress, kind).run() }
}

/**
 * The settings panel's ready and visible flags are cleared on each resume-key change; nothing else
 * sets them, so once no Home press is pending they are set again a frame later (the panel's pages
 * take the focus and enable their rows only while ready).
 */
class PanelResetEffect(
    @JvmField val vm: AppsViewModel,
    @JvmField val panelReady: MutableState<Boolean>,
    @JvmField val panelVisible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : o3.e_2 {
    override fun i(p1: Any?, p2: Any?): Any? = runEffect(p1, p2) {
        panelReady.value = false
        panelVisible.value = false
        if (!vm.getResumeKey()) {
            androidx.compose.runtime.withFrameNanos { }
            panelReady.value = true
            panelVisible.value = true
        }
    }
}
