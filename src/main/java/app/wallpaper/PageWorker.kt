/*
 * Waits one frame and re-dispatches selection when the remembered package has left the list and
 * home is Idle. Then, if readiness is set, it waits another frame and activates the state that the
 * id map gives for it.
 */
package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.home.HomeState
import app.home.Idle
import app.launcher.AppEntry
import app.ui.activate

internal class PageWorker(
    private val callback: List<AppEntry>,
    private val state: HomeState,
    private val readiness: String?,
    private val cache: MutableState<String?>,
    private val key: MutableState<Int>,
    private val id: HashMap<String, Any>
) {
    suspend fun run() {
        // the remembered package is gone from the list: select again after the next frame
        if (cache.value != null && callback.none { it.packageName == cache.value }) {
            if (state == Idle) {
                withFrameNanos { }
                dispatchSelection(callback, id, key.value)
            }
        }
        val req = readiness ?: return
        withFrameNanos { }
        // Any exception from the lookup or from activation is caught and dropped.
        runCatching {
            activate(getState(id, req))
        }
    }
}
