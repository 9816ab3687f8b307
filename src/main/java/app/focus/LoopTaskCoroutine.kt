/*
 * Handles a pending focus edge once. After its guards and two frame delays, it opens the Receiver
 * mapped from hiddenApps in currentApps for the First edge, or in previousApps otherwise, then
 * tries key. It clears edgeState on every path that gets past that lookup. For the Last edge on
 * the Wallpaper view, it first runs a PolicyStep on the item before lastVisible.
 */
package app.focus

import app.runtime.awaitDelay
import app.animation.FrameCallback
import app.collections.MapUtils
import app.focusing.Lock
import app.focusing.Receiver
import app.foundation.Priority
import app.paging.Policy
import app.paging.PolicyStep
import app.aerial.MutableState
import app.runtime.dispatcherOf
import kotlinx.coroutines.CoroutineScope

suspend fun LoopTaskCoroutine(
    scope: CoroutineScope,
    enabled: Boolean,
    checkWallpaper: Boolean,
    behavior: Policy,
    currentApps: Map<*, *>,
    previousApps: Map<*, *>,
    edgeState: MutableState<FocusEdge?>,
    wallpaperFlow: MutableState<Boolean>,
    hiddenApps: MutableState<MirrorView>,
    lastVisible: MutableState<Int>,
    key: Map<*, *>,
    launchAction: Lock,
) {
    val itemSpacing = SettingsComponents.ItemSpacing
    val edge = edgeState.value ?: return
    if ( !enabled || !checkWallpaper ) return

    if ( wallpaperFlow.value ) return

    repeat( times = 2 ) {
        scope.coroutineContext.dispatcherOf().awaitDelay( FrameCallback( 19 ) )
    }

    if ( hiddenApps.value == MirrorView.Wallpaper && edge == FocusEdge.Last ) {
        if ( lastVisible.value > 0 ) {
            // A lastVisible of 5 gives index 4; zero or less skips the step and its extra delay.
            val index = lastVisible.value - 1
            behavior.runOn(
                requestId = Priority.Default,
                task = PolicyStep( policy = behavior, index = index )
            )
            scope.coroutineContext.dispatcherOf().awaitDelay( FrameCallback( 19 ) )
        }
    }

    val target = if ( edge == FocusEdge.First ) currentApps else previousApps

    // The lookup and cast sit outside runCatching, so their exceptions end the run with edgeState
    // still set.
    val destinationReceiver = MapUtils.lookup( key = hiddenApps.value, map = target ) as Receiver
    var handled = false
    runCatching {
        val destination = Receiver.open( receiver = destinationReceiver )
        if ( destination == true ) handled = true
    }
    if ( handled ) {
        edgeState.value = null
        return
    }

    val secondary = runCatching {
        Receiver.open(
            receiver = MapUtils.lookup( key = hiddenApps.value, map = key ) as Receiver
        )
    }
    if ( secondary.getOrNull() == true ) {
        scope.coroutineContext.dispatcherOf().awaitDelay( FrameCallback( 19 ) )
        // Failures of acquire are swallowed, and edgeState is cleared either way.
        runCatching { launchAction.acquire( count = 4 ) }
        edgeState.value = null
        return
    }

    edgeState.value = null
}
