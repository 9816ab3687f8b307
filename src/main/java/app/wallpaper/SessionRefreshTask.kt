/*
 * Refresh steps whose results go into caller-owned Compose state. They clear a pending selection,
 * poll folder icons every 30 seconds, and load artwork path and image off the main thread. They
 * also switch mode when the detected mode differs from the applied one.
 */
package app.wallpaper

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.folders.FolderLoader
import androidx.compose.ui.graphics.ImageBitmap
import app.home.AppsViewModel
import app.mode.Mode
import app.mode.ModeController
import app.mode.ModeSettings
import app.system.detectMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun resetSelection(
    prevEnabled: Boolean,
    owner: AppsViewModel,
    previewKey: MutableState<Boolean>,
    list: List<*>,
    scope: HashMap<*, *>
) {
    // Acts only if the previous state was enabled and the owner still has a pending selection
    // while busy.
    if (!prevEnabled || !owner.selectionPending.value || !owner.busyFlag()) return
    // Waits for the next frame before clearing the preview key and dispatching.
    withFrameNanos { }
    previewKey.value = false
    dispatchSelection(list, scope, 0)
    owner.selectionPending.value = false
}

private suspend fun pollFolderIcons(
    active: Boolean,
    iconSlot: MutableState<ImageBitmap?>,
    loader: FolderLoader
) {
    // Cleared first, so an inactive call or an SDK below 24 leaves no stale icon.
    iconSlot.value = null
    if (!active || Build.VERSION.SDK_INT < 24) return
    delay(450L)
    while (true) {
        // A failed load clears the slot until the next refresh
        iconSlot.value = runCatching { loader.load() }.getOrNull()
        delay(30000L)
    }
}

private suspend fun loadArtwork(
    hasAccess: Boolean,
    context: Context,
    pathState: MutableState<String?>,
    artState: MutableState<ImageBitmap?>
) {
    if (!hasAccess) return
    // The path lookup runs on IO and decoding runs on Default; a null path leaves artState null.
    val path = withContext(Dispatchers.IO) { findArtworkPath(context) }
    pathState.value = path
    var art: ImageBitmap? = null
    if (path != null) {
        art = withContext(Dispatchers.Default) { decodeArtwork(path) }
    }
    artState.value = art
}

private suspend fun syncMode(
    context: Context,
    settingsOpen: Boolean,
    settings: ModeSettings,
    visibleState: MutableState<Boolean>,
    appliedMode: MutableState<Mode>
) {
    val mode = detectMode(context)
    // Uses an identity check, so it switches only when the detected mode is a different instance,
    // the view is visible and settings are open.
    if (visibleState.value && settingsOpen && mode !== appliedMode.value) {
        ModeController.switchTo(context, settings, mode, isDynamicModeEnabled())
    }
}
