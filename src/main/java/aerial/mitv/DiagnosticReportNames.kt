package aerial.mitv

import androidx.compose.runtime.MutableIntState
import app.wallpaper2.WallpaperController

// Names DiagnosticReport calls in another form than the classes write them.

/** The chosen wallpaper id (WallpaperController.selectedId; Java reads it as getSelectedId()). */
fun WallpaperController.getSelectedId(): String = selectedId

/** The state's current int. */
fun MutableIntState.read(): Int = intValue
