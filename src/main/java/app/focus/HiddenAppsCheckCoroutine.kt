/*
 * When enabled, checkWallpaper is set and neither hiddenAppsFlow nor wallpaperFlow is true, it
 * waits one frame-delay callback and then opens a Receiver. In the HiddenApps area it opens
 * receiver directly. Elsewhere it needs hiddenAppsPolicy and opens the receiver mapped from
 * hiddenAppsState.
 */
package app.focus

import app.runtime.awaitDelay
import app.animation.FrameCallback
import app.collections.MapUtils
import app.focusing.Receiver
import app.home.FocusArea
import app.aerial.MutableState
import app.runtime.dispatcherOf
import kotlinx.coroutines.CoroutineScope

suspend fun HiddenAppsCheckCoroutine(
    scope: CoroutineScope,
    enabled: Boolean,
    checkWallpaper: Boolean,
    mode: FocusArea,
    hiddenAppsFlow: MutableState<Boolean>,
    wallpaperFlow: MutableState<Boolean>,
    receiver: Receiver,
    hiddenAppsPolicy: MutableState<Boolean>,
    appsMap: Map<*, *>,
    hiddenAppsState: MutableState<MirrorView>,
    updateState: MutableState<Boolean>,
) {
    if ( !enabled || !checkWallpaper ) return

    val itemSpacing = SettingsComponents.ItemSpacing
    if ( hiddenAppsFlow.value || wallpaperFlow.value ) return

    scope.coroutineContext.dispatcherOf().awaitDelay( FrameCallback( 19 ) )
    if ( mode == FocusArea.HiddenApps ) {
        runCatching { Receiver.open( receiver = receiver ) }
        return
    }

    val spacing = SettingsComponents.ItemSpacing
    if ( !hiddenAppsPolicy.value ) return

    val result = runCatching {
        Receiver.open(
            receiver = MapUtils.lookup( key = hiddenAppsState.value, map = appsMap ) as Receiver
        )
    }
    // A failed open or lookup cast gives null here and changes nothing. Success clears
    // hiddenAppsPolicy, so later runs stop at the policy check.
    if ( result.getOrNull() == true ) {
        updateState.value = true
        hiddenAppsPolicy.value = false
    }
}
