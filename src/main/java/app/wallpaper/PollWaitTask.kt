/*
 * Shows a hint once, after the screen goes quiet. After at least three seconds with no tick, in
 * the Idle state, not interacting and in the foreground, it sets maxWidthState for three frames.
 * If the state is still Idle, it then sets visibleState for three frames.
 */
package app.wallpaper

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.home.AppsViewModel
import app.home.Idle
import kotlinx.coroutines.delay

private suspend fun playIdleHint(
    owner: AppsViewModel,
    maxWidthState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>
) {
    if (!owner.busyFlag() || AppState.hintShown) return
    delay(3000L)
    // Wait until the screen has been left alone for a while
    while (SystemClock.uptimeMillis() - owner.tick.longValue <= 3000L ||
        owner.currentState() != Idle ||
        owner.isInteracting() ||
        !owner.isForeground()
    ) {
        delay(3000L)
    }
    // The flag is set before any frames run, so a later call returns early even if this one is
    // cancelled partway.
    AppState.hintShown = true
    maxWidthState.value = true
    val repeatCount = 3
    var attempt = 0
    while (attempt < repeatCount) {
        withFrameNanos { }
        attempt++
    }
    maxWidthState.value = false
    withFrameNanos { }
    // The visible phase is skipped if the state left Idle during the width frames.
    if (owner.currentState() != Idle) return
    visibleState.value = true
    for (count in 0 until repeatCount) {
        withFrameNanos { }
    }
    visibleState.value = false
}
