package app.wallpaper

import app.home.AppsViewModel
import app.home.OverlayState

// PollWaitTask's names for AppsViewModel members, and the idle hint's process-wide flag.

/** NavigationAction's busy flag (raised after an unlock), read as a call. */
internal fun AppsViewModel.busyFlag(): Boolean = busyFlag.value

/** The overlay shown over the shelf (Idle when nothing is). */
internal fun AppsViewModel.currentState(): OverlayState = getFocus()

/** A tile is being moved (the reorder mode). */
internal fun AppsViewModel.isInteracting(): Boolean = isDragging()

/** The home is in front (the activity is resumed). */
internal fun AppsViewModel.isForeground(): Boolean = isHomeVisible()

/** The idle hint plays once per process. */
internal object AppState {
    @Volatile
    var hintShown: Boolean = false
}
